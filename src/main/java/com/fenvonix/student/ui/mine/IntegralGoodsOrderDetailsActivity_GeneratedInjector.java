/*
 * Declares one method that takes an IntegralGoodsOrderDetailsActivity for injection.
 */
package com.fenvonix.student.ui.mine;

public interface IntegralGoodsOrderDetailsActivity_GeneratedInjector {
  void injectIntegralGoodsOrderDetailsActivity(IntegralGoodsOrderDetailsActivity integralGoodsOrderDetailsActivity);
}
