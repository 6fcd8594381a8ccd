package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

/**
 * Hilt's component implements this to inject fields into CourseCenterChooseClassActivity.
 */
public interface CourseCenterChooseClassActivity_GeneratedInjector {
  void injectCourseCenterChooseClassActivity(
      CourseCenterChooseClassActivity courseCenterChooseClassActivity);
}
