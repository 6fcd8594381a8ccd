/*
 * Declares the single method that injects dependencies into an AddBook2BookListSearchActivity.
 */
package com.fenvonix.student.ui.booklist;

public interface AddBook2BookListSearchActivity_GeneratedInjector {
  void injectAddBook2BookListSearchActivity(
      AddBook2BookListSearchActivity addBook2BookListSearchActivity);
}
