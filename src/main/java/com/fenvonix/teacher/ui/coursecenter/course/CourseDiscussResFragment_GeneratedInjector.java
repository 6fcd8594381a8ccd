/*
 * Hilt component contract for injecting the fields of CourseDiscussResFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseDiscussResFragment_GeneratedInjector {
  void injectCourseDiscussResFragment(CourseDiscussResFragment courseDiscussResFragment);
}
