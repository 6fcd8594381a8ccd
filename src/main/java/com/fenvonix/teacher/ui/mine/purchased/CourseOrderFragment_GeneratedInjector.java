/*
 * Declares the one method that injects dependencies into a CourseOrderFragment.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface CourseOrderFragment_GeneratedInjector {
  void injectCourseOrderFragment(CourseOrderFragment courseOrderFragment);
}
