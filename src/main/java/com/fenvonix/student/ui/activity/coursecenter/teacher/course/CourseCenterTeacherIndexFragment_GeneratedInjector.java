/*
 * Declares the member-injection entry point the DI component calls with a
 * CourseCenterTeacherIndexFragment instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface CourseCenterTeacherIndexFragment_GeneratedInjector {
  void injectCourseCenterTeacherIndexFragment(
      CourseCenterTeacherIndexFragment courseCenterTeacherIndexFragment);
}
