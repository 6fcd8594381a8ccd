/*
 * Declares one injection entry point whose parameter is a CourseCenterChooseMajorActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCenterChooseMajorActivity_GeneratedInjector {
  void injectCourseCenterChooseMajorActivity(
      CourseCenterChooseMajorActivity courseCenterChooseMajorActivity);
}
