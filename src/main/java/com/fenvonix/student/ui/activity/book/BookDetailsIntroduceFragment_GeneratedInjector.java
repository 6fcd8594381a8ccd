/*
 * Declares the single injection entry point for a BookDetailsIntroduceFragment instance.
 */
package com.fenvonix.student.ui.activity.book;

public interface BookDetailsIntroduceFragment_GeneratedInjector {
  void injectBookDetailsIntroduceFragment(BookDetailsIntroduceFragment bookDetailsIntroduceFragment);
}
