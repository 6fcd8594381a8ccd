/*
 * Declares one method that injects members into a given CourseCenterClassDetailActivity instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterClassDetailActivity_GeneratedInjector {
  void injectCourseCenterClassDetailActivity(
      CourseCenterClassDetailActivity courseCenterClassDetailActivity);
}
