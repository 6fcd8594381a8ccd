/*
 * Declares one method an injector implements to fill an ActivateDigitalBookActivity's
 * dependencies.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface ActivateDigitalBookActivity_GeneratedInjector {
  void injectActivateDigitalBookActivity(
      ActivateDigitalBookActivity activateDigitalBookActivity);
}
