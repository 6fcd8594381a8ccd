/*
 * Declares the hook that injects dependencies into a BookListSearchActivity.
 */
package com.fenvonix.teacher.ui.booklist;

public interface BookListSearchActivity_GeneratedInjector {
  void injectBookListSearchActivity(BookListSearchActivity bookListSearchActivity);
}
