/*
 * Declares the method a Dagger component implements to inject an OnlineCoursesIndexActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.online;

public interface OnlineCoursesIndexActivity_GeneratedInjector {
  void injectOnlineCoursesIndexActivity(OnlineCoursesIndexActivity onlineCoursesIndexActivity);
}
