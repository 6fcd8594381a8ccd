/*
 * Declares one method that injects the members of a TeacherBookListMoreActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface TeacherBookListMoreActivity_GeneratedInjector {
  void injectTeacherBookListMoreActivity(
      TeacherBookListMoreActivity teacherBookListMoreActivity);
}
