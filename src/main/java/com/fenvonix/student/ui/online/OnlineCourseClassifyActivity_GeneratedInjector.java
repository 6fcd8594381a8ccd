/*
 * Lets the Hilt component inject dependencies into an OnlineCourseClassifyActivity.
 */
package com.fenvonix.student.ui.online;

public interface OnlineCourseClassifyActivity_GeneratedInjector {
  void injectOnlineCourseClassifyActivity(OnlineCourseClassifyActivity onlineCourseClassifyActivity);
}
