/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.press;

public interface PressListActivity_GeneratedInjector {
  void injectPressListActivity(PressListActivity pressListActivity);
}
