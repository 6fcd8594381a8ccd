/*
 * Declares one member-injection method that takes the GiftPacksPayActivity instance to fill.
 */
package com.fenvonix.student.ui.activity.pay;

public interface GiftPacksPayActivity_GeneratedInjector {
  void injectGiftPacksPayActivity(GiftPacksPayActivity giftPacksPayActivity);
}
