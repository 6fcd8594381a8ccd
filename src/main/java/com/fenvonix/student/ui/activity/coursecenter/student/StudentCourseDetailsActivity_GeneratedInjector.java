/*
 * Declares the method a Dagger component uses to inject a StudentCourseDetailsActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface StudentCourseDetailsActivity_GeneratedInjector {
  void injectStudentCourseDetailsActivity(StudentCourseDetailsActivity studentCourseDetailsActivity);
}
