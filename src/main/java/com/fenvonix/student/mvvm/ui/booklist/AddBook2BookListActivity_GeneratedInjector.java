/*
 * Declares one method that injects the members of an AddBook2BookListActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface AddBook2BookListActivity_GeneratedInjector {
  void injectAddBook2BookListActivity(AddBook2BookListActivity addBook2BookListActivity);
}
