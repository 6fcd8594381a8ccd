/*
 * Hilt component contract for injecting the fields of CourseExamFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseExamFragment_GeneratedInjector {
  void injectCourseExamFragment(CourseExamFragment courseExamFragment);
}
