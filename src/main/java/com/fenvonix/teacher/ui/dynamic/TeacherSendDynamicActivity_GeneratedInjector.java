/*
 * Declares one method through which a component injects members into a TeacherSendDynamicActivity.
 */
package com.fenvonix.teacher.ui.dynamic;

public interface TeacherSendDynamicActivity_GeneratedInjector {
  void injectTeacherSendDynamicActivity(TeacherSendDynamicActivity teacherSendDynamicActivity);
}
