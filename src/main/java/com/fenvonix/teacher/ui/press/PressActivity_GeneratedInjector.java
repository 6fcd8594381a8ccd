/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.press;

public interface PressActivity_GeneratedInjector {
  void injectPressActivity(PressActivity pressActivity);
}
