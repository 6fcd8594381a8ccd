/*
 * Declares the method a Hilt component implements to inject this fragment.
 */
package com.fenvonix.teacher.ui.press;

public interface PressHomepageFragment_GeneratedInjector {
  void injectPressHomepageFragment(PressHomepageFragment pressHomepageFragment);
}
