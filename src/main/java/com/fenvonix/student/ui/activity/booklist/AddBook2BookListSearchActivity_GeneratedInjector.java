/*
 * Declares the single injection entry point for an AddBook2BookListSearchActivity instance to be
 * injected.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface AddBook2BookListSearchActivity_GeneratedInjector {
  void injectAddBook2BookListSearchActivity(
      AddBook2BookListSearchActivity addBook2BookListSearchActivity);
}
