/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.press;

public interface PressBookActivity_GeneratedInjector {
  void injectPressBookActivity(PressBookActivity pressBookActivity);
}
