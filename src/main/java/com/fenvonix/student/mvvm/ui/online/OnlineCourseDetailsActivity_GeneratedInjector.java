/*
 * Declares the method a Dagger component implements to inject an OnlineCourseDetailsActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineCourseDetailsActivity_GeneratedInjector {
  void injectOnlineCourseDetailsActivity(OnlineCourseDetailsActivity onlineCourseDetailsActivity);
}
