/*
 * Declares the method a Hilt component implements to inject this fragment.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface DigitalBookOrderFragment_GeneratedInjector {
  void injectDigitalBookOrderFragment(DigitalBookOrderFragment digitalBookOrderFragment);
}
