/*
 * Hilt component contract for injecting the fields of CourseHomeworkFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseHomeworkFragment_GeneratedInjector {
  void injectCourseHomeworkFragment(CourseHomeworkFragment courseHomeworkFragment);
}
