/*
 * Declares one injection entry point whose parameter is a CourseBookResFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseBookResFragment_GeneratedInjector {
  void injectCourseBookResFragment(CourseBookResFragment courseBookResFragment);
}
