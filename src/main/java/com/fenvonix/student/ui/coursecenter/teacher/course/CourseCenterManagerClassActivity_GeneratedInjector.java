/*
 * Declares one method that injects dependencies into a given CourseCenterManagerClassActivity
 * instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterManagerClassActivity_GeneratedInjector {
  void injectCourseCenterManagerClassActivity(
      CourseCenterManagerClassActivity courseCenterManagerClassActivity);
}
