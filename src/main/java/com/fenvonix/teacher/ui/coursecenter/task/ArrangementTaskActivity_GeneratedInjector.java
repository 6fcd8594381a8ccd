/*
 * Declares one method through which an ArrangementTaskActivity instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

public interface ArrangementTaskActivity_GeneratedInjector {
  void injectArrangementTaskActivity(ArrangementTaskActivity arrangementTaskActivity);
}
