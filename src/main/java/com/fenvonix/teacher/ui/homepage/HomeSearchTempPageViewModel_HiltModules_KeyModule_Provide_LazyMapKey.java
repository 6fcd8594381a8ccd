/*
 * Holds the fully qualified class name that serves as HomeSearchTempPageViewModel's lazy map key
 * in the key-set module.
 */
package com.fenvonix.teacher.ui.homepage;

public final class HomeSearchTempPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HomeSearchTempPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.homepage.HomeSearchTempPageViewModel";
}
