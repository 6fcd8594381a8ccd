/*
 * Declares one method through which a ChooseTaskCoreContentActivity instance receives its injected
 * dependencies from outside.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

public interface ChooseTaskCoreContentActivity_GeneratedInjector {
  void injectChooseTaskCoreContentActivity(
      ChooseTaskCoreContentActivity chooseTaskCoreContentActivity);
}
