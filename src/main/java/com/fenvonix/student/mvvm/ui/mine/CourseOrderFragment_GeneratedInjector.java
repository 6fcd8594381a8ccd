/*
 * Declares the one method that fills a CourseOrderFragment's injected members.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface CourseOrderFragment_GeneratedInjector {
  void injectCourseOrderFragment(CourseOrderFragment courseOrderFragment);
}
