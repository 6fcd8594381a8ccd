/*
 * Declares the single method that injects dependencies into an AddBookByCourseFragment.
 */
package com.fenvonix.student.ui.booklist;

public interface AddBookByCourseFragment_GeneratedInjector {
  void injectAddBookByCourseFragment(AddBookByCourseFragment addBookByCourseFragment);
}
