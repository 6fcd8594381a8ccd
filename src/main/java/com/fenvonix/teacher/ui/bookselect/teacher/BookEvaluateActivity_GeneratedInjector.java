/*
 * Declares one method that injects dependencies into a BookEvaluateActivity instance.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public interface BookEvaluateActivity_GeneratedInjector {
  void injectBookEvaluateActivity(BookEvaluateActivity bookEvaluateActivity);
}
