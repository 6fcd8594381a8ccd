/*
 * Declares the method Hilt calls to inject TeacherHomepageFragment instances.
 */
package com.fenvonix.student.ui.activity.homepage;

public interface TeacherHomepageFragment_GeneratedInjector {
  void injectTeacherHomepageFragment(TeacherHomepageFragment teacherHomepageFragment);
}
