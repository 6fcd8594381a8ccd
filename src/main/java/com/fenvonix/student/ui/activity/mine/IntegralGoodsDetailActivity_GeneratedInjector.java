/*
 * Component hook whose single method injects dependencies into an IntegralGoodsDetailActivity.
 */
package com.fenvonix.student.ui.activity.mine;

public interface IntegralGoodsDetailActivity_GeneratedInjector {
  void injectIntegralGoodsDetailActivity(IntegralGoodsDetailActivity activity);
}
