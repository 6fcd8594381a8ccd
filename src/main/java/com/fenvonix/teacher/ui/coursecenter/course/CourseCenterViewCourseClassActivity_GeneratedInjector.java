/*
 * Declares one method that supplies dependencies to a CourseCenterViewCourseClassActivity
 * instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCenterViewCourseClassActivity_GeneratedInjector {
  void injectCourseCenterViewCourseClassActivity(
      CourseCenterViewCourseClassActivity courseCenterViewCourseClassActivity);
}
