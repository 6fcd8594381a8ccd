/*
 * Declares one injection entry point whose parameter is an AssignmentDetailActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface AssignmentDetailActivity_GeneratedInjector {
  void injectAssignmentDetailActivity(AssignmentDetailActivity assignmentDetailActivity);
}
