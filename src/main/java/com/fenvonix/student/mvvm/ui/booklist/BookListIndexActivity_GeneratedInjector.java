/*
 * Declares one method that injects the members of a BookListIndexActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface BookListIndexActivity_GeneratedInjector {
  void injectBookListIndexActivity(BookListIndexActivity bookListIndexActivity);
}
