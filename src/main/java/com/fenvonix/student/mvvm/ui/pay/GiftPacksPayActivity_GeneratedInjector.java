/*
 * Declares the method a Dagger component implements to inject a GiftPacksPayActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.pay;

public interface GiftPacksPayActivity_GeneratedInjector {
  void injectGiftPacksPayActivity(GiftPacksPayActivity giftPacksPayActivity);
}
