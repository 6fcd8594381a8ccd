/*
 * Hilt component contract for injecting the fields of CourseResourceMyUploadFragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface CourseResourceMyUploadFragment_GeneratedInjector {
  void injectCourseResourceMyUploadFragment(CourseResourceMyUploadFragment courseResourceMyUploadFragment);
}
