/*
 * Declares the component method that performs member injection on a TeacherTaskListActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

public interface TeacherTaskListActivity_GeneratedInjector {
  void injectTeacherTaskListActivity(TeacherTaskListActivity teacherTaskListActivity);
}
