/*
 * Declares the single method the DI component uses to inject members into
 * CourseCenterViewCourseClassActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface CourseCenterViewCourseClassActivity_GeneratedInjector {
  void injectCourseCenterViewCourseClassActivity(
      CourseCenterViewCourseClassActivity courseCenterViewCourseClassActivity);
}
