/*
 * Declares one member-injection method that takes the CxPayBookActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.pay;

public interface CxPayBookActivity_GeneratedInjector {
  void injectCxPayBookActivity(CxPayBookActivity cxPayBookActivity);
}
