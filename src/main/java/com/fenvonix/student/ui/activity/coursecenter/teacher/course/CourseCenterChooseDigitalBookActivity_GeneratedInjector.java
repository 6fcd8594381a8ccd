package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

/**
 * Hilt's component implements this to inject fields into CourseCenterChooseDigitalBookActivity.
 */
public interface CourseCenterChooseDigitalBookActivity_GeneratedInjector {
  void injectCourseCenterChooseDigitalBookActivity(
      CourseCenterChooseDigitalBookActivity courseCenterChooseDigitalBookActivity);
}
