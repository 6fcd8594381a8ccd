/*
 * Declares the one method that fills a StudentMsgCenterActivity's injected dependencies.
 */
package com.fenvonix.student.ui.student;

public interface StudentMsgCenterActivity_GeneratedInjector {
  void injectStudentMsgCenterActivity(StudentMsgCenterActivity studentMsgCenterActivity);
}
