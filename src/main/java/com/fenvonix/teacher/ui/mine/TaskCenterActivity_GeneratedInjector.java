/*
 * Entry point through which TaskCenterActivity is handed its injected dependencies.
 */
package com.fenvonix.teacher.ui.mine;

public interface TaskCenterActivity_GeneratedInjector {
  void injectTaskCenterActivity(TaskCenterActivity taskCenterActivity);
}
