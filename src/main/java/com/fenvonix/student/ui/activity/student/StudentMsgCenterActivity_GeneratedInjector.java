/*
 * Declares the one method a component uses to inject fields into a StudentMsgCenterActivity.
 */
package com.fenvonix.student.ui.activity.student;

public interface StudentMsgCenterActivity_GeneratedInjector {
  void injectStudentMsgCenterActivity(StudentMsgCenterActivity studentMsgCenterActivity);
}
