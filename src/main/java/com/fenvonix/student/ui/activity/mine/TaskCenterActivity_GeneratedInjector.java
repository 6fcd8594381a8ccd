/*
 * Declares the single injection method, which receives the TaskCenterActivity to fill.
 */
package com.fenvonix.student.ui.activity.mine;

public interface TaskCenterActivity_GeneratedInjector {
  void injectTaskCenterActivity(TaskCenterActivity taskCenterActivity);
}
