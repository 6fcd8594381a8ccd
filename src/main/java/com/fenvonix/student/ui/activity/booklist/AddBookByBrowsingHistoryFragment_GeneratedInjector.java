/*
 * Declares the single injection entry point for an AddBookByBrowsingHistoryFragment instance to be
 * injected.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface AddBookByBrowsingHistoryFragment_GeneratedInjector {
  void injectAddBookByBrowsingHistoryFragment(
      AddBookByBrowsingHistoryFragment addBookByBrowsingHistoryFragment);
}
