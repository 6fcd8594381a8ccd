/*
 * Declares the method a Dagger component uses to inject a CreateCourseActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

public interface CreateCourseActivity_GeneratedInjector {
  void injectCreateCourseActivity(CreateCourseActivity createCourseActivity);
}
