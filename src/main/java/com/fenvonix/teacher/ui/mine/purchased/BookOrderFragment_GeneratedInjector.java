/*
 * Declares the one method that injects dependencies into a BookOrderFragment.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface BookOrderFragment_GeneratedInjector {
  void injectBookOrderFragment(BookOrderFragment bookOrderFragment);
}
