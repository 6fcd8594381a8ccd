/*
 * Declares one method through which a component injects members into a
 * CourseCenterTeacherIndexFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseCenterTeacherIndexFragment_GeneratedInjector {
  void injectCourseCenterTeacherIndexFragment(
      CourseCenterTeacherIndexFragment courseCenterTeacherIndexFragment);
}
