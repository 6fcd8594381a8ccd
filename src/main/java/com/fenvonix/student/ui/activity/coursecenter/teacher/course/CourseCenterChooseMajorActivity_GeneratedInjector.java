package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

/**
 * Hilt's component implements this to inject fields into CourseCenterChooseMajorActivity.
 */
public interface CourseCenterChooseMajorActivity_GeneratedInjector {
  void injectCourseCenterChooseMajorActivity(
      CourseCenterChooseMajorActivity courseCenterChooseMajorActivity);
}
