/*
 * Declares the method a Dagger component uses to inject a StudentCourseResource2Fragment.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface StudentCourseResource2Fragment_GeneratedInjector {
  void injectStudentCourseResource2Fragment(
      StudentCourseResource2Fragment studentCourseResource2Fragment);
}
