/*
 * Declares one method that injects members into a given CourseCenterChooseClassActivity instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterChooseClassActivity_GeneratedInjector {
  void injectCourseCenterChooseClassActivity(
      CourseCenterChooseClassActivity courseCenterChooseClassActivity);
}
