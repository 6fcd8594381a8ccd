/*
 * Hilt component contract for injecting the fields of CourseResourceFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseResourceFragment_GeneratedInjector {
  void injectCourseResourceFragment(CourseResourceFragment courseResourceFragment);
}
