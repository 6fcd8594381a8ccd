/*
 * Declares one injection entry point whose parameter is an AssignmentStudentStatus1Fragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface AssignmentStudentStatus1Fragment_GeneratedInjector {
  void injectAssignmentStudentStatus1Fragment(
      AssignmentStudentStatus1Fragment assignmentStudentStatus1Fragment);
}
