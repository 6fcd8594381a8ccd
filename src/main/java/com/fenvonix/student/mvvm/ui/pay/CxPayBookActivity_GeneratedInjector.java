/*
 * Declares the method a Dagger component implements to inject a CxPayBookActivity's dependencies.
 */
package com.fenvonix.student.mvvm.ui.pay;

public interface CxPayBookActivity_GeneratedInjector {
  void injectCxPayBookActivity(CxPayBookActivity cxPayBookActivity);
}
