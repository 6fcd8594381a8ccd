/*
 * Holds the fully qualified class name that serves as SearchTempPageViewModel's lazy map key for
 * the binding.
 */
package com.fenvonix.teacher.ui.homepage;

public final class SearchTempPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SearchTempPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.homepage.SearchTempPageViewModel";
}
