/*
 * Declares the one method that injects dependencies into a PurchasedResourcesActivity.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public interface PurchasedResourcesActivity_GeneratedInjector {
    void injectPurchasedResourcesActivity(
            PurchasedResourcesActivity purchasedResourcesActivity);
}
