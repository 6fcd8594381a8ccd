package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

/**
 * Hilt's component implements this to inject fields into CourseCenterAddCourseActivity.
 */
public interface CourseCenterAddCourseActivity_GeneratedInjector {
  void injectCourseCenterAddCourseActivity(
      CourseCenterAddCourseActivity courseCenterAddCourseActivity);
}
