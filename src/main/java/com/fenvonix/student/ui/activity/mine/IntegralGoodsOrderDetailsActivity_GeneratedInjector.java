/*
 * Component hook whose single method injects dependencies into an
 * IntegralGoodsOrderDetailsActivity.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralGoodsOrderDetailsActivity_GeneratedInjector {
  void injectIntegralGoodsOrderDetailsActivity(IntegralGoodsOrderDetailsActivity activity);
}
