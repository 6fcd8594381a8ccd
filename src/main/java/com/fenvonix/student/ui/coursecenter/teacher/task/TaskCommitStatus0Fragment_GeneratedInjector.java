/*
 * Declares the component method that performs member injection on a TaskCommitStatus0Fragment.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

public interface TaskCommitStatus0Fragment_GeneratedInjector {
  void injectTaskCommitStatus0Fragment(TaskCommitStatus0Fragment taskCommitStatus0Fragment);
}
