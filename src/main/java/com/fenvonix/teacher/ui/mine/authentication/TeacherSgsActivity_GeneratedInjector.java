/*
 * Declares one method that injects dependencies into a TeacherSgsActivity instance.
 */
package com.fenvonix.teacher.ui.mine.authentication;

public interface TeacherSgsActivity_GeneratedInjector {
  void injectTeacherSgsActivity(TeacherSgsActivity teacherSgsActivity);
}
