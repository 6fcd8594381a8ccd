/*
 * Declares the single method through which members of an AddBookByBrowsingHistoryFragment are
 * injected.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface AddBookByBrowsingHistoryFragment_GeneratedInjector {
  void injectAddBookByBrowsingHistoryFragment(
      AddBookByBrowsingHistoryFragment addBookByBrowsingHistoryFragment);
}
