/*
 * Declares the single method that injects dependencies into an AddBookByBrowsingHistoryFragment.
 */
package com.fenvonix.student.ui.booklist;

public interface AddBookByBrowsingHistoryFragment_GeneratedInjector {
  void injectAddBookByBrowsingHistoryFragment(
      AddBookByBrowsingHistoryFragment addBookByBrowsingHistoryFragment);
}
