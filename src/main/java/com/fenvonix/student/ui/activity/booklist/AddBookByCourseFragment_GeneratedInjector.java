/*
 * Declares the single injection entry point for an AddBookByCourseFragment instance.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface AddBookByCourseFragment_GeneratedInjector {
  void injectAddBookByCourseFragment(AddBookByCourseFragment addBookByCourseFragment);
}
