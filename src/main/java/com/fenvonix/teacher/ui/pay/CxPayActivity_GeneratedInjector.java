/*
 * Declares the method a Hilt component implements to inject this activity.
 */
package com.fenvonix.teacher.ui.pay;

public interface CxPayActivity_GeneratedInjector {
  void injectCxPayActivity(CxPayActivity cxPayActivity);
}
