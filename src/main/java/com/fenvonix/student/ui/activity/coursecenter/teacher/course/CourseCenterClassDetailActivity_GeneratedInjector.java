package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

/**
 * Hilt's component implements this to inject fields into CourseCenterClassDetailActivity.
 */
public interface CourseCenterClassDetailActivity_GeneratedInjector {
  void injectCourseCenterClassDetailActivity(
      CourseCenterClassDetailActivity courseCenterClassDetailActivity);
}
