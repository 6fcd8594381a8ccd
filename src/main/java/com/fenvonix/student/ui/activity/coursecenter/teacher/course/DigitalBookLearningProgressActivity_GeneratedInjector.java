/*
 * Declares the member-injection entry point the DI component calls with a
 * DigitalBookLearningProgressActivity instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface DigitalBookLearningProgressActivity_GeneratedInjector {
  void injectDigitalBookLearningProgressActivity(
      DigitalBookLearningProgressActivity digitalBookLearningProgressActivity);
}
