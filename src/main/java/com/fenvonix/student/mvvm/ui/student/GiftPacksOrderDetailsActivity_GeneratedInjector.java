/*
 * Declares the method a Dagger component implements to inject a GiftPacksOrderDetailsActivity's
 * dependencies.
 */
package com.fenvonix.student.mvvm.ui.student;

public interface GiftPacksOrderDetailsActivity_GeneratedInjector {
  void injectGiftPacksOrderDetailsActivity(
      GiftPacksOrderDetailsActivity giftPacksOrderDetailsActivity);
}
