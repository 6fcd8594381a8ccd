/*
 * Declares one void method that takes an EditOrActivateDigitalBookListFragment for injection.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface EditOrActivateDigitalBookListFragment_GeneratedInjector {
  void injectEditOrActivateDigitalBookListFragment(
      EditOrActivateDigitalBookListFragment editOrActivateDigitalBookListFragment);
}
