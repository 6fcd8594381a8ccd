/*
 * Declares the single hook through which a component injects a CourseResourceBriefFragment.
 */
package com.fenvonix.teacher.ui.courseresource;

public interface CourseResourceBriefFragment_GeneratedInjector {
  void injectCourseResourceBriefFragment(CourseResourceBriefFragment courseResourceBriefFragment);
}
