/*
 * Declares the single method that injects dependencies into a PressHomepageFragment.
 */
package com.fenvonix.student.ui.press;

public interface PressHomepageFragment_GeneratedInjector {
  void injectPressHomepageFragment(PressHomepageFragment pressHomepageFragment);
}
