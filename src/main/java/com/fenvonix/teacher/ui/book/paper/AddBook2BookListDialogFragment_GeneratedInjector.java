/*
 * Hilt's component implements this method to inject an AddBook2BookListDialogFragment's
 * dependencies.
 */
package com.fenvonix.teacher.ui.book.paper;

public interface AddBook2BookListDialogFragment_GeneratedInjector {
  void injectAddBook2BookListDialogFragment(AddBook2BookListDialogFragment addBook2BookListDialogFragment);
}
