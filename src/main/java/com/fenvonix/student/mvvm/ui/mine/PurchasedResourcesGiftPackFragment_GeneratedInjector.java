/*
 * Declares the one method that fills the injected members of a PurchasedResourcesGiftPackFragment.
 */
package com.fenvonix.student.mvvm.ui.mine;

public interface PurchasedResourcesGiftPackFragment_GeneratedInjector {
  void injectPurchasedResourcesGiftPackFragment(
      PurchasedResourcesGiftPackFragment purchasedResourcesGiftPackFragment);
}
