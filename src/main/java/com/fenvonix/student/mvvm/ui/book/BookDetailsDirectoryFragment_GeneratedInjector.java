/*
 * Declares one method that injects the members of a BookDetailsDirectoryFragment.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface BookDetailsDirectoryFragment_GeneratedInjector {
  void injectBookDetailsDirectoryFragment(BookDetailsDirectoryFragment bookDetailsDirectoryFragment);
}
