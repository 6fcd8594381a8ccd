/*
 * Declares the method Hilt calls to inject members into TeacherBookListMoreActivity.
 */
package com.fenvonix.teacher.ui.booklist;

public interface TeacherBookListMoreActivity_GeneratedInjector {
  void injectTeacherBookListMoreActivity(TeacherBookListMoreActivity teacherBookListMoreActivity);
}
