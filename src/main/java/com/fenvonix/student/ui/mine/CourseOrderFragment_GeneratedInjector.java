/*
 * Declares one method that takes a CourseOrderFragment for injection.
 */
package com.fenvonix.student.ui.mine;

public interface CourseOrderFragment_GeneratedInjector {
  void injectCourseOrderFragment(CourseOrderFragment courseOrderFragment);
}
