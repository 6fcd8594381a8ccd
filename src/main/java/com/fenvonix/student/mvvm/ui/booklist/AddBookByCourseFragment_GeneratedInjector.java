/*
 * Declares one method that injects the members of an AddBookByCourseFragment.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface AddBookByCourseFragment_GeneratedInjector {
  void injectAddBookByCourseFragment(AddBookByCourseFragment addBookByCourseFragment);
}
