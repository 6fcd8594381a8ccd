/*
 * Declares the single method through which the dependency graph injects a
 * SelectTeacherSystemCourseActivity.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface SelectTeacherSystemCourseActivity_GeneratedInjector {
  void injectSelectTeacherSystemCourseActivity(
      SelectTeacherSystemCourseActivity selectTeacherSystemCourseActivity);
}
