/*
 * Declares the single method through which an OnlineCourseDetailsActivity receives injected
 * members.
 */
package com.fenvonix.teacher.ui.online;

// 在线课程详情页面
public interface OnlineCourseDetailsActivity_GeneratedInjector {
  void injectOnlineCourseDetailsActivity(OnlineCourseDetailsActivity onlineCourseDetailsActivity);
}
