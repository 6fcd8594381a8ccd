/*
 * Declares one method that injects members into a given ActivateDigitalBookActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface ActivateDigitalBookActivity_GeneratedInjector {
  void injectActivateDigitalBookActivity(ActivateDigitalBookActivity activateDigitalBookActivity);
}
