/*
 * Declares one method that injects dependencies into a given CourseCenterCourseDetailActivity
 * instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterCourseDetailActivity_GeneratedInjector {
  void injectCourseCenterCourseDetailActivity(
      CourseCenterCourseDetailActivity courseCenterCourseDetailActivity);
}
