/*
 * Declares one method that injects members into a given StudentCourseDetailsActivity.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface StudentCourseDetailsActivity_GeneratedInjector {
  void injectStudentCourseDetailsActivity(StudentCourseDetailsActivity studentCourseDetailsActivity);
}
