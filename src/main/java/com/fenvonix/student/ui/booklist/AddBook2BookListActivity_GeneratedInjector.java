/*
 * Declares the single method that injects dependencies into an AddBook2BookListActivity.
 */
package com.fenvonix.student.ui.booklist;

public interface AddBook2BookListActivity_GeneratedInjector {
  void injectAddBook2BookListActivity(AddBook2BookListActivity addBook2BookListActivity);
}
