/*
 * Hilt component contract for injecting the fields of CourseInteractionResFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseInteractionResFragment_GeneratedInjector {
  void injectCourseInteractionResFragment(CourseInteractionResFragment courseInteractionResFragment);
}
