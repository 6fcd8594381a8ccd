/*
 * Declares one method that receives an IntegralPlaceOrderActivity for member injection.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralPlaceOrderActivity_GeneratedInjector {
  void injectIntegralPlaceOrderActivity(IntegralPlaceOrderActivity integralPlaceOrderActivity);
}
