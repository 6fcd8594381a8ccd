/*
 * Declares the hook that injects dependencies into an AddBook2BookListSearchActivity.
 */
package com.fenvonix.teacher.ui.booklist;

public interface AddBook2BookListSearchActivity_GeneratedInjector {
  void injectAddBook2BookListSearchActivity(AddBook2BookListSearchActivity addBook2BookListSearchActivity);
}
