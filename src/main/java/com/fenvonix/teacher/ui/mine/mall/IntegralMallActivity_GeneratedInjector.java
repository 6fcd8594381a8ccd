/*
 * Declares the method Hilt's generated component uses to inject IntegralMallActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.mall;

public interface IntegralMallActivity_GeneratedInjector {
  void injectIntegralMallActivity(IntegralMallActivity integralMallActivity);
}
