/*
 * Declares one method that takes a BookOrderFragment for member injection.
 */
package com.fenvonix.student.ui.mine;

public interface BookOrderFragment_GeneratedInjector {
  void injectBookOrderFragment(BookOrderFragment bookOrderFragment);
}
