package com.drarero.online.ui;

/**
 * A class to allow the keys of each @IntoMap method in any given module to be retrieved.
 */
public final class OnlineDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or keyed lookups miss.
   */
  public static String lazyClassKeyName =
      "com.drarero.online.ui" + "." + "OnlineDetailsViewModel";
  static OnlineDetailsViewModel keepFieldType;
}
