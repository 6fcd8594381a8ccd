/*
 * Declares one method through which a TaskCommitStatus0Fragment instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

public interface TaskCommitStatus0Fragment_GeneratedInjector {
  void injectTaskCommitStatus0Fragment(TaskCommitStatus0Fragment taskCommitStatus0Fragment);
}
