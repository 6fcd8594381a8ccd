/*
 * Declares the method a Dagger component uses to inject a StudentCourseResource1Fragment.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface StudentCourseResource1Fragment_GeneratedInjector {
  void injectStudentCourseResource1Fragment(
      StudentCourseResource1Fragment studentCourseResource1Fragment);
}
