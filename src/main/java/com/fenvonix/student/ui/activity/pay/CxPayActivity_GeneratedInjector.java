/*
 * Declares one member-injection method that takes the CxPayActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.pay;

public interface CxPayActivity_GeneratedInjector {
  void injectCxPayActivity(CxPayActivity cxPayActivity);
}
