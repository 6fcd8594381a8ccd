/*
 * Declares the call the dependency graph uses to inject an IntegralPlaceOrderActivity.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralPlaceOrderActivity_GeneratedInjector {
  void injectIntegralPlaceOrderActivity(IntegralPlaceOrderActivity integralPlaceOrderActivity);
}
