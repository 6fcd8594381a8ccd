/*
 * Declares the method through which Hilt injects dependencies into a TaskCenterActivity.
 */
package com.fenvonix.student.ui.mine;

public interface TaskCenterActivity_GeneratedInjector {
  void injectTaskCenterActivity(TaskCenterActivity taskCenterActivity);
}
