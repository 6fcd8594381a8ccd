/*
 * Declares one method that injects members into a given CourseCenterChooseMajorActivity instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterChooseMajorActivity_GeneratedInjector {
  void injectCourseCenterChooseMajorActivity(
      CourseCenterChooseMajorActivity courseCenterChooseMajorActivity);
}
