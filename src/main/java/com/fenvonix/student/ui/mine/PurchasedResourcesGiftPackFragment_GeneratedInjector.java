/*
 * Declares one method through which a dependency-injection component injects into a
 * PurchasedResourcesGiftPackFragment.
 */
package com.fenvonix.student.ui.mine;

public interface PurchasedResourcesGiftPackFragment_GeneratedInjector {
  void injectPurchasedResourcesGiftPackFragment(
      PurchasedResourcesGiftPackFragment purchasedResourcesGiftPackFragment);
}
