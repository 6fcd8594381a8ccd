/*
 * Declares the method a Dagger component implements to inject the dependencies of an
 * OnlineCourseListByClassifyActivity.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineCourseListByClassifyActivity_GeneratedInjector {
  void injectOnlineCourseListByClassifyActivity(
      OnlineCourseListByClassifyActivity onlineCourseListByClassifyActivity);
}
