/*
 * Declares the hook that injects dependencies into a BookListIndexActivity.
 */
package com.fenvonix.teacher.ui.booklist;

public interface BookListIndexActivity_GeneratedInjector {
  void injectBookListIndexActivity(BookListIndexActivity bookListIndexActivity);
}
