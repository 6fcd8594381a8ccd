/*
 * Declares the component method that performs member injection on a TaskDetailsActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

public interface TaskDetailsActivity_GeneratedInjector {
  void injectTaskDetailsActivity(TaskDetailsActivity taskDetailsActivity);
}
