/*
 * Declares the hook that injects dependencies into an AddBookByCourseFragment.
 */
package com.fenvonix.teacher.ui.booklist;

public interface AddBookByCourseFragment_GeneratedInjector {
  void injectAddBookByCourseFragment(AddBookByCourseFragment addBookByCourseFragment);
}
