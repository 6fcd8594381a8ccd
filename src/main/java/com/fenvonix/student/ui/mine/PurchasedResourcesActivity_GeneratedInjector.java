/*
 * Declares one method through which a dependency-injection component injects into a
 * PurchasedResourcesActivity.
 */
package com.fenvonix.student.ui.mine;

public interface PurchasedResourcesActivity_GeneratedInjector {
  void injectPurchasedResourcesActivity(PurchasedResourcesActivity purchasedResourcesActivity);
}
