/*
 * Declares one method that injects dependencies into a given CourseCenterViewCourseClassActivity
 * instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterViewCourseClassActivity_GeneratedInjector {
  void injectCourseCenterViewCourseClassActivity(
      CourseCenterViewCourseClassActivity courseCenterViewCourseClassActivity);
}
