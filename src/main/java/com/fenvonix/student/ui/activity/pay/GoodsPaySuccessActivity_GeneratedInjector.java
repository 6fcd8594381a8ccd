/*
 * Declares one member-injection method that takes the GoodsPaySuccessActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.pay;

public interface GoodsPaySuccessActivity_GeneratedInjector {
  void injectGoodsPaySuccessActivity(GoodsPaySuccessActivity goodsPaySuccessActivity);
}
