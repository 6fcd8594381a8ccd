/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.press;

public interface PressSearchBookActivity_GeneratedInjector {
  void injectPressSearchBookActivity(PressSearchBookActivity pressSearchBookActivity);
}
