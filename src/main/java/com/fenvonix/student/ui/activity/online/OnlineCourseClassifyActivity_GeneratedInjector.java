/*
 * Declares the method Dagger uses to inject dependencies into an OnlineCourseClassifyActivity.
 */
package com.fenvonix.student.ui.activity.online;

public interface OnlineCourseClassifyActivity_GeneratedInjector {
  void injectOnlineCourseClassifyActivity(OnlineCourseClassifyActivity onlineCourseClassifyActivity);
}
