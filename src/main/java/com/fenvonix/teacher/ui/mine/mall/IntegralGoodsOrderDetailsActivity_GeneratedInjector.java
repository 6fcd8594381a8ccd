/*
 * Declares the method Hilt's generated component uses to inject
 * IntegralGoodsOrderDetailsActivity's dependencies.
 */
package com.fenvonix.teacher.ui.mine.mall;

public interface IntegralGoodsOrderDetailsActivity_GeneratedInjector {
  void injectIntegralGoodsOrderDetailsActivity(
      IntegralGoodsOrderDetailsActivity integralGoodsOrderDetailsActivity);
}
