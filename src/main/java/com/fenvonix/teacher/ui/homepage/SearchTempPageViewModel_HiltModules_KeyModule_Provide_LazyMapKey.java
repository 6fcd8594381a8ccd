/*
 * Supplies the class-name string used as SearchTempPageViewModel's lazy map key; keepFieldType
 * keeps that class referenced.
 */
package com.fenvonix.teacher.ui.homepage;

public final class SearchTempPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SearchTempPageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.homepage.SearchTempPageViewModel";
}
