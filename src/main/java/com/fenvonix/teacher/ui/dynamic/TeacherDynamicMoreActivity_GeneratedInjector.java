/*
 * Declares one method through which a component injects members into a TeacherDynamicMoreActivity.
 */
package com.fenvonix.teacher.ui.dynamic;

public interface TeacherDynamicMoreActivity_GeneratedInjector {
  void injectTeacherDynamicMoreActivity(TeacherDynamicMoreActivity teacherDynamicMoreActivity);
}
