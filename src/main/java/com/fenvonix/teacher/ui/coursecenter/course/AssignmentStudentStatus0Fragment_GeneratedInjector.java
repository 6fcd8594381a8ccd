/*
 * Declares one injection entry point whose parameter is an AssignmentStudentStatus0Fragment.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface AssignmentStudentStatus0Fragment_GeneratedInjector {
  void injectAssignmentStudentStatus0Fragment(
      AssignmentStudentStatus0Fragment assignmentStudentStatus0Fragment);
}
