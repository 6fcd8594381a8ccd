/*
 * Declares the single injection entry point for a BookListIndexActivity instance.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface BookListIndexActivity_GeneratedInjector {
  void injectBookListIndexActivity(BookListIndexActivity bookListIndexActivity);
}
