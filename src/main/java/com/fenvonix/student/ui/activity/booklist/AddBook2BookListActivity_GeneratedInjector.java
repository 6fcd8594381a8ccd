/*
 * Declares the single injection entry point for an AddBook2BookListActivity instance.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface AddBook2BookListActivity_GeneratedInjector {
  void injectAddBook2BookListActivity(AddBook2BookListActivity addBook2BookListActivity);
}
