/*
 * Declares the single method that injects dependencies into a BookListIndexActivity.
 */
package com.fenvonix.student.ui.booklist;

public interface BookListIndexActivity_GeneratedInjector {
  void injectBookListIndexActivity(BookListIndexActivity bookListIndexActivity);
}
