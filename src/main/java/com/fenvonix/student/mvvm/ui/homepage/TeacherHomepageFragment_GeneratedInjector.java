/*
 * Declares the one method that fills a TeacherHomepageFragment's injected members.
 */
package com.fenvonix.student.mvvm.ui.homepage;

public interface TeacherHomepageFragment_GeneratedInjector {
  void injectTeacherHomepageFragment(TeacherHomepageFragment teacherHomepageFragment);
}
