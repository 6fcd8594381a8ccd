/*
 * Declares the method a Hilt component implements to inject this fragment.
 */
package com.fenvonix.teacher.ui.press;

public interface PressBookAllFragment_GeneratedInjector {
  void injectPressBookAllFragment(PressBookAllFragment pressBookAllFragment);
}
