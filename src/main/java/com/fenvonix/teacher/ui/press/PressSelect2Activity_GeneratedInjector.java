/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.press;

public interface PressSelect2Activity_GeneratedInjector {
  void injectPressSelect2Activity(PressSelect2Activity pressSelect2Activity);
}
