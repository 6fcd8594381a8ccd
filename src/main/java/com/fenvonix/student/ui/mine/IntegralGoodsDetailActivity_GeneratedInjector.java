/*
 * Declares one method that takes an IntegralGoodsDetailActivity for injection.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralGoodsDetailActivity_GeneratedInjector {
  void injectIntegralGoodsDetailActivity(IntegralGoodsDetailActivity integralGoodsDetailActivity);
}
