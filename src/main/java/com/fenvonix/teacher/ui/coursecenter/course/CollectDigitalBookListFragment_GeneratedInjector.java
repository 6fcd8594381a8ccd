/*
 * Declares one method that takes a CollectDigitalBookListFragment for injection.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CollectDigitalBookListFragment_GeneratedInjector {
  void injectCollectDigitalBookListFragment(CollectDigitalBookListFragment collectDigitalBookListFragment);
}
