/*
 * Lets the dependency graph inject an AddLinkRes2CourseActivity's fields through one method.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

public interface AddLinkRes2CourseActivity_GeneratedInjector {
  void injectAddLinkRes2CourseActivity(AddLinkRes2CourseActivity addLinkRes2CourseActivity);
}
