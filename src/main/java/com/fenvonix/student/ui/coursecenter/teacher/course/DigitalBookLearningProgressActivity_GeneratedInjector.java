/*
 * Declares one method that injects dependencies into a given DigitalBookLearningProgressActivity
 * instance.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface DigitalBookLearningProgressActivity_GeneratedInjector {
  void injectDigitalBookLearningProgressActivity(
      DigitalBookLearningProgressActivity digitalBookLearningProgressActivity);
}
