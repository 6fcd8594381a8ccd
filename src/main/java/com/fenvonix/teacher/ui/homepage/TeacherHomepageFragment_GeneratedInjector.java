/*
 * Declares the method a Dagger component implements to inject dependencies into a
 * TeacherHomepageFragment.
 */
package com.fenvonix.teacher.ui.homepage;

public interface TeacherHomepageFragment_GeneratedInjector {
  void injectTeacherHomepageFragment(TeacherHomepageFragment teacherHomepageFragment);
}
