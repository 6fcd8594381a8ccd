/*
 * Declares the method a Dagger component implements to inject an OnlineCourseClassifyActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineCourseClassifyActivity_GeneratedInjector {
  void injectOnlineCourseClassifyActivity(OnlineCourseClassifyActivity onlineCourseClassifyActivity);
}
