/*
 * Declares one method that takes a TeacherHomepageFragment for member injection.
 */
package com.fenvonix.student.ui.homepage;

public interface TeacherHomepageFragment_GeneratedInjector {
  void injectTeacherHomepageFragment(TeacherHomepageFragment teacherHomepageFragment);
}
