/*
 * Declares one method through which a CourseSignInDetailActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.interaction;

public interface CourseSignInDetailActivity_GeneratedInjector {
  void injectCourseSignInDetailActivity(CourseSignInDetailActivity courseSignInDetailActivity);
}
