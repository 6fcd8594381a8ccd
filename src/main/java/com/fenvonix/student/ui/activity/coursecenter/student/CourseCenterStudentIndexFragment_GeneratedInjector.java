/*
 * Declares the method a Dagger component uses to inject dependencies into a
 * CourseCenterStudentIndexFragment.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface CourseCenterStudentIndexFragment_GeneratedInjector {
  void injectCourseCenterStudentIndexFragment(
      CourseCenterStudentIndexFragment courseCenterStudentIndexFragment);
}
