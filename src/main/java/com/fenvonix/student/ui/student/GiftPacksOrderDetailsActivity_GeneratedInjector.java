/*
 * Declares the one method that fills a GiftPacksOrderDetailsActivity's injected dependencies.
 */
package com.fenvonix.student.ui.student;

public interface GiftPacksOrderDetailsActivity_GeneratedInjector {
  void injectGiftPacksOrderDetailsActivity(GiftPacksOrderDetailsActivity giftPacksOrderDetailsActivity);
}
