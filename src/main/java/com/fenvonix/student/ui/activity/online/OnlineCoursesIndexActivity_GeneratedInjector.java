/*
 * Declares one member-injection method that takes the OnlineCoursesIndexActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.online;

public interface OnlineCoursesIndexActivity_GeneratedInjector {
  void injectOnlineCoursesIndexActivity(OnlineCoursesIndexActivity onlineCoursesIndexActivity);
}
