/*
 * Declares the component method that performs member injection on a TaskCommitStatus1Fragment.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

public interface TaskCommitStatus1Fragment_GeneratedInjector {
  void injectTaskCommitStatus1Fragment(TaskCommitStatus1Fragment taskCommitStatus1Fragment);
}
