/*
 * Declares the one method through which the DI component injects members into
 * CourseCenterManagerClassActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface CourseCenterManagerClassActivity_GeneratedInjector {
  void injectCourseCenterManagerClassActivity(
      CourseCenterManagerClassActivity courseCenterManagerClassActivity);
}
