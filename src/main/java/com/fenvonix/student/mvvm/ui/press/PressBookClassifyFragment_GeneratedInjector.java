/*
 * Declares the method a Dagger component implements to inject a PressBookClassifyFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.press;

public interface PressBookClassifyFragment_GeneratedInjector {
  void injectPressBookClassifyFragment(PressBookClassifyFragment pressBookClassifyFragment);
}
