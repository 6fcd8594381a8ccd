/*
 * Declares the one method a component uses to inject fields into a GiftPacksOrderDetailsActivity.
 */
package com.fenvonix.student.ui.activity.student;

public interface GiftPacksOrderDetailsActivity_GeneratedInjector {
  void injectGiftPacksOrderDetailsActivity(GiftPacksOrderDetailsActivity giftPacksOrderDetailsActivity
      );
}
