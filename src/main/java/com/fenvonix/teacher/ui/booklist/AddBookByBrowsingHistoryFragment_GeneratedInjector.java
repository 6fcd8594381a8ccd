/*
 * Declares the hook that injects dependencies into an AddBookByBrowsingHistoryFragment.
 */
package com.fenvonix.teacher.ui.booklist;

public interface AddBookByBrowsingHistoryFragment_GeneratedInjector {
  void injectAddBookByBrowsingHistoryFragment(AddBookByBrowsingHistoryFragment addBookByBrowsingHistoryFragment);
}
