/*
 * Declares one method that injects members into a passed StudentCourseResource1Fragment instance.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface StudentCourseResource1Fragment_GeneratedInjector {
  void injectStudentCourseResource1Fragment(
      StudentCourseResource1Fragment studentCourseResource1Fragment);
}
