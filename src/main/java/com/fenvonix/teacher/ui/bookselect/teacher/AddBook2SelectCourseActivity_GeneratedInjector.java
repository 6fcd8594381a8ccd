package com.fenvonix.teacher.ui.bookselect.teacher;

/**
 * Declares one method that injects dependencies into an AddBook2SelectCourseActivity instance.
 */
public interface AddBook2SelectCourseActivity_GeneratedInjector {
  void injectAddBook2SelectCourseActivity(
      AddBook2SelectCourseActivity addBook2SelectCourseActivity);
}
