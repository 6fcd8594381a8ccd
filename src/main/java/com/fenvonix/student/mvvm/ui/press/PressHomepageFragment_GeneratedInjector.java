/*
 * Declares the method a Dagger component implements to inject a PressHomepageFragment's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.press;

public interface PressHomepageFragment_GeneratedInjector {
  void injectPressHomepageFragment(PressHomepageFragment pressHomepageFragment);
}
