/*
 * Lets the Hilt component inject dependencies into an OnlineCourseListByClassifyActivity instance.
 */
package com.fenvonix.student.ui.online;

public interface OnlineCourseListByClassifyActivity_GeneratedInjector {
  void injectOnlineCourseListByClassifyActivity(
      OnlineCourseListByClassifyActivity onlineCourseListByClassifyActivity);
}
