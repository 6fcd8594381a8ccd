/*
 * Declares the single method that injects dependencies into a TeacherBookListActivity.
 */
package com.fenvonix.student.ui.booklist;

public interface TeacherBookListActivity_GeneratedInjector {
  void injectTeacherBookListActivity(TeacherBookListActivity teacherBookListActivity);
}
