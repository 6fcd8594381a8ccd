/*
 * Declares the single method that injects dependencies into a TeacherBookListMoreActivity.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface TeacherBookListMoreActivity_GeneratedInjector {
  void injectTeacherBookListMoreActivity(TeacherBookListMoreActivity teacherBookListMoreActivity);
}
