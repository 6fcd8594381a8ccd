/*
 * Declares the method a Hilt component implements to inject this fragment.
 */
package com.fenvonix.teacher.ui.press;

public interface PressBookClassifyFragment_GeneratedInjector {
  void injectPressBookClassifyFragment(PressBookClassifyFragment pressBookClassifyFragment);
}
