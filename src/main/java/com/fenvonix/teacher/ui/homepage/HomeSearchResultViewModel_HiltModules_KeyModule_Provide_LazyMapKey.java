/*
 * Holds the fully qualified class name that serves as HomeSearchResultViewModel's lazy map key in
 * the key-set module.
 */
package com.fenvonix.teacher.ui.homepage;

public final class HomeSearchResultViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeSearchResultViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.homepage.HomeSearchResultViewModel";
}
