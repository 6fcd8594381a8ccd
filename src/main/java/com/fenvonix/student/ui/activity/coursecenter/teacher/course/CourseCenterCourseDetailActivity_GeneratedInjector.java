/*
 * Declares the member-injection entry point the DI component calls with a
 * CourseCenterCourseDetailActivity instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface CourseCenterCourseDetailActivity_GeneratedInjector {
  void injectCourseCenterCourseDetailActivity(
      CourseCenterCourseDetailActivity courseCenterCourseDetailActivity);
}
