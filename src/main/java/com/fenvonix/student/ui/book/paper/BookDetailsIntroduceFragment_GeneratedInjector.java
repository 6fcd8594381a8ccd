/*
 * Declares a hook that takes one BookDetailsIntroduceFragment and fills its injected members.
 */
package com.fenvonix.student.ui.book.paper;

public interface BookDetailsIntroduceFragment_GeneratedInjector {
  void injectBookDetailsIntroduceFragment(
      BookDetailsIntroduceFragment bookDetailsIntroduceFragment);
}
