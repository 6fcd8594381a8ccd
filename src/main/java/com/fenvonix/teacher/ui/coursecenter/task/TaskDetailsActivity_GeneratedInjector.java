/*
 * Declares one method through which a TaskDetailsActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

public interface TaskDetailsActivity_GeneratedInjector {
  void injectTaskDetailsActivity(TaskDetailsActivity taskDetailsActivity);
}
