/*
 * Declares the single method through which members of an AddBook2BookListSearchActivity are
 * injected.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface AddBook2BookListSearchActivity_GeneratedInjector {
  void injectAddBook2BookListSearchActivity(
      AddBook2BookListSearchActivity addBook2BookListSearchActivity);
}
