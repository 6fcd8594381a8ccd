/*
 * Records PurchasedResourcesViewModel's fully qualified class name as the lazy key for its key-set
 * entry.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public final class PurchasedResourcesViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PurchasedResourcesViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.purchased.PurchasedResourcesViewModel";
}
