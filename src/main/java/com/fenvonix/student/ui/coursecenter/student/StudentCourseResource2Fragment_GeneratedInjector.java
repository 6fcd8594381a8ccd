/*
 * Declares one method that injects members into a passed StudentCourseResource2Fragment instance.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface StudentCourseResource2Fragment_GeneratedInjector {
  void injectStudentCourseResource2Fragment(
      StudentCourseResource2Fragment studentCourseResource2Fragment);
}
