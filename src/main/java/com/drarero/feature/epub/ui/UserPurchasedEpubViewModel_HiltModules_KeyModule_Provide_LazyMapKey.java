package com.drarero.feature.epub.ui;

/**
 * A class to allow the keys of each @IntoMap method in any given module to be retrieved.
 */
public final class UserPurchasedEpubViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or keyed lookups miss.
   */
  public static String lazyClassKeyName =
      "com.drarero.feature.epub.ui" + "." + "UserPurchasedEpubViewModel";
  static UserPurchasedEpubViewModel keepFieldType;
}
