/*
 * Lets the Hilt component inject dependencies into an OnlineCourseDetailsActivity.
 */
package com.fenvonix.student.ui.online;

public interface OnlineCourseDetailsActivity_GeneratedInjector {
  void injectOnlineCourseDetailsActivity(OnlineCourseDetailsActivity onlineCourseDetailsActivity);
}
