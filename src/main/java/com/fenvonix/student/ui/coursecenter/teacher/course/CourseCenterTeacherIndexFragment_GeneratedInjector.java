/*
 * Declares one method that injects dependencies into a given CourseCenterTeacherIndexFragment
 * instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface CourseCenterTeacherIndexFragment_GeneratedInjector {
  void injectCourseCenterTeacherIndexFragment(
      CourseCenterTeacherIndexFragment courseCenterTeacherIndexFragment);
}
