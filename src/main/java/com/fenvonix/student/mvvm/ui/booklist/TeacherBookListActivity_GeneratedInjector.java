/*
 * Declares one method that injects the members of a TeacherBookListActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface TeacherBookListActivity_GeneratedInjector {
  void injectTeacherBookListActivity(TeacherBookListActivity teacherBookListActivity);
}
