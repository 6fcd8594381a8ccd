package com.fenvonix.teacher.ui.online;

/**
 * A class to allow the keys of each @IntoMap method in any given module to be retrieved.
 */
public final class OnlineCourseCatalogViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or keyed lookups miss.
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.online" + "." + "OnlineCourseCatalogViewModel";
  static OnlineCourseCatalogViewModel keepFieldType;
}
