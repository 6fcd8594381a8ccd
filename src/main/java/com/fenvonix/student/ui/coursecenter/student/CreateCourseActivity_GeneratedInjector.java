/*
 * Declares one method that injects members into a given CreateCourseActivity.
 */
package com.fenvonix.student.ui.coursecenter.student;

public interface CreateCourseActivity_GeneratedInjector {
  void injectCreateCourseActivity(CreateCourseActivity createCourseActivity);
}
