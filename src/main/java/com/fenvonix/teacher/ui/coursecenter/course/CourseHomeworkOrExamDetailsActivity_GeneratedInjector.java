/*
 * Hilt component contract for injecting the fields of CourseHomeworkOrExamDetailsActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseHomeworkOrExamDetailsActivity_GeneratedInjector {
  void injectCourseHomeworkOrExamDetailsActivity(CourseHomeworkOrExamDetailsActivity courseHomeworkOrExamDetailsActivity);
}
