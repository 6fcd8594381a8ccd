/*
 * Declares one method through which a TaskCommitStatus1Fragment instance receives its injected
 * dependencies.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

public interface TaskCommitStatus1Fragment_GeneratedInjector {
  void injectTaskCommitStatus1Fragment(TaskCommitStatus1Fragment taskCommitStatus1Fragment);
}
