/*
 * Declares the method through which the component performs member injection on an
 * EditOrActivateDigitalBookListFragment.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface EditOrActivateDigitalBookListFragment_GeneratedInjector {
  void injectEditOrActivateDigitalBookListFragment(
      EditOrActivateDigitalBookListFragment editOrActivateDigitalBookListFragment);
}
