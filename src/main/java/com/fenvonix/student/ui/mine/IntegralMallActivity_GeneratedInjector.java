/*
 * Declares the call the dependency graph uses to inject an IntegralMallActivity.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralMallActivity_GeneratedInjector {
  void injectIntegralMallActivity(IntegralMallActivity integralMallActivity);
}
