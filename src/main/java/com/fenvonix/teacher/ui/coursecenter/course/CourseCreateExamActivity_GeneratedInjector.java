/*
 * Hilt component contract for injecting the fields of CourseCreateExamActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCreateExamActivity_GeneratedInjector {
  void injectCourseCreateExamActivity(CourseCreateExamActivity courseCreateExamActivity);
}
