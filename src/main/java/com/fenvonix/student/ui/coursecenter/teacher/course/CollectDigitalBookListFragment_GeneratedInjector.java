/*
 * Declares one method that injects members into a passed CollectDigitalBookListFragment instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CollectDigitalBookListFragment_GeneratedInjector {
  void injectCollectDigitalBookListFragment(
      CollectDigitalBookListFragment collectDigitalBookListFragment);
}
