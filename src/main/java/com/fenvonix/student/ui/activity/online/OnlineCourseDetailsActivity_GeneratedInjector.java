/*
 * Declares the method Dagger uses to inject dependencies into OnlineCourseDetailsActivity.
 */
package com.fenvonix.student.ui.activity.online;

public interface OnlineCourseDetailsActivity_GeneratedInjector {
  void injectOnlineCourseDetailsActivity(
      OnlineCourseDetailsActivity onlineCourseDetailsActivity);
}
