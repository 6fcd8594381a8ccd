/*
 * Declares the single injection entry point for a BookDetailsDirectoryFragment instance.
 */
package com.fenvonix.student.ui.activity.book;

public interface BookDetailsDirectoryFragment_GeneratedInjector {
  void injectBookDetailsDirectoryFragment(BookDetailsDirectoryFragment bookDetailsDirectoryFragment);
}
