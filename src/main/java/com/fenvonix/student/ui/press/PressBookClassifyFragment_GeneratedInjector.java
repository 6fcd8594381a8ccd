/*
 * Declares the single method that injects dependencies into a PressBookClassifyFragment.
 */
package com.fenvonix.student.ui.press;

public interface PressBookClassifyFragment_GeneratedInjector {
  void injectPressBookClassifyFragment(PressBookClassifyFragment pressBookClassifyFragment);
}
