/*
 * Declares a hook that takes one BookDetailsDirectoryFragment and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface BookDetailsDirectoryFragment_GeneratedInjector {
  void injectBookDetailsDirectoryFragment(
      BookDetailsDirectoryFragment bookDetailsDirectoryFragment);
}
