/*
 * Declares the single method through which a BookOrderFragment receives its injected members.
 */
package com.fenvonix.student.ui.activity.mine;

public interface BookOrderFragment_GeneratedInjector {
  void injectBookOrderFragment(BookOrderFragment bookOrderFragment);
}
