/*
 * Declares one method through which a component injects members into an
 * AddDigitalBook2CourseActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface AddDigitalBook2CourseActivity_GeneratedInjector {
  void injectAddDigitalBook2CourseActivity(AddDigitalBook2CourseActivity addDigitalBook2CourseActivity);
}
