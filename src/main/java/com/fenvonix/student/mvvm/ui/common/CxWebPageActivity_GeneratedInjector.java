/*
 * Declares the one method that fills a CxWebPageActivity's injected members.
 */
package com.fenvonix.student.mvvm.ui.common;

public interface CxWebPageActivity_GeneratedInjector {
  void injectCxWebPageActivity(CxWebPageActivity cxWebPageActivity);
}
