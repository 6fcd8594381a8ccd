/*
 * Declares one method that injects the members of a BookDetailsIntroduceFragment.
 */
package com.fenvonix.student.mvvm.ui.book;

public interface BookDetailsIntroduceFragment_GeneratedInjector {
  void injectBookDetailsIntroduceFragment(BookDetailsIntroduceFragment bookDetailsIntroduceFragment);
}
