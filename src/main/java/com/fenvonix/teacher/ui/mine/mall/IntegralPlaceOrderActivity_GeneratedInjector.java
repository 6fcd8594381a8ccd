/*
 * Declares the one method the dependency graph calls to fill an IntegralPlaceOrderActivity's
 * injected members.
 */
package com.fenvonix.teacher.ui.mine.mall;

/**
 * // 积分商城下单
 */
public interface IntegralPlaceOrderActivity_GeneratedInjector {
  void injectIntegralPlaceOrderActivity(IntegralPlaceOrderActivity integralPlaceOrderActivity);
}
