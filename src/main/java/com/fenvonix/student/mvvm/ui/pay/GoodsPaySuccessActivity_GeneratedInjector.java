/*
 * Declares the method a Dagger component implements to inject a GoodsPaySuccessActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.pay;

public interface GoodsPaySuccessActivity_GeneratedInjector {
  void injectGoodsPaySuccessActivity(GoodsPaySuccessActivity goodsPaySuccessActivity);
}
