/*
 * Declares the method Hilt's generated component uses to inject IntegralGoodsDetailActivity's
 * dependencies.
 */
package com.fenvonix.teacher.ui.mine.mall;

public interface IntegralGoodsDetailActivity_GeneratedInjector {
  void injectIntegralGoodsDetailActivity(IntegralGoodsDetailActivity integralGoodsDetailActivity);
}
