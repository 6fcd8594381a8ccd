/*
 * Declares the method a Dagger component implements to inject a CxPayActivity's dependencies.
 */
package com.fenvonix.student.mvvm.ui.pay;

public interface CxPayActivity_GeneratedInjector {
  void injectCxPayActivity(CxPayActivity cxPayActivity);
}
