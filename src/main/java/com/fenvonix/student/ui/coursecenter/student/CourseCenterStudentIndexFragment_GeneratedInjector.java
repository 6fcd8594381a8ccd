/*
 * Declares one method that injects members into a given CourseCenterStudentIndexFragment.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface CourseCenterStudentIndexFragment_GeneratedInjector {
  void injectCourseCenterStudentIndexFragment(
      CourseCenterStudentIndexFragment courseCenterStudentIndexFragment);
}
