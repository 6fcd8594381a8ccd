/*
 * Declares the method through which Hilt injects dependencies into a SelectPressActivity.
 */
package com.fenvonix.teacher.ui.press;

public interface SelectPressActivity_GeneratedInjector {
  void injectSelectPressActivity(SelectPressActivity selectPressActivity);
}
