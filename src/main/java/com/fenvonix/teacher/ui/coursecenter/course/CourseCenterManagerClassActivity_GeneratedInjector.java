/*
 * Hilt component contract for injecting the fields of CourseCenterManagerClassActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCenterManagerClassActivity_GeneratedInjector {
  void injectCourseCenterManagerClassActivity(CourseCenterManagerClassActivity courseCenterManagerClassActivity);
}
