/*
 * Declares one method that receives a CxWebPageActivity instance to inject into.
 */
package com.fenvonix.student.ui.activity.common;

public interface CxWebPageActivity_GeneratedInjector {
  void injectCxWebPageActivity(CxWebPageActivity cxWebPageActivity);
}
