/*
 * Hilt component contract for injecting the fields of DigitalBookLearningProgressActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface DigitalBookLearningProgressActivity_GeneratedInjector {
  void injectDigitalBookLearningProgressActivity(DigitalBookLearningProgressActivity digitalBookLearningProgressActivity);
}
