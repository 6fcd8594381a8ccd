/*
 * Declares one injection entry point whose parameter is an AddTeacher4CourseActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface AddTeacher4CourseActivity_GeneratedInjector {
  void injectAddTeacher4CourseActivity(AddTeacher4CourseActivity addTeacher4CourseActivity);
}
