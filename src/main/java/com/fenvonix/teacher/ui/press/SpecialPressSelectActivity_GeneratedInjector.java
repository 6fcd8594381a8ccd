/*
 * Declares the method through which Hilt injects dependencies into a SpecialPressSelectActivity.
 */
package com.fenvonix.teacher.ui.press;

public interface SpecialPressSelectActivity_GeneratedInjector {
  void injectSpecialPressSelectActivity(SpecialPressSelectActivity specialPressSelectActivity);
}
