/*
 * Hilt component contract for injecting the fields of CourseResourceMyJoinFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseResourceMyJoinFragment_GeneratedInjector {
  void injectCourseResourceMyJoinFragment(CourseResourceMyJoinFragment courseResourceMyJoinFragment);
}
