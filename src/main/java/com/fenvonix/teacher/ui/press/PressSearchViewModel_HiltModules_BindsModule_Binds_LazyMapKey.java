/*
 * Holds the view model type and its full name string for BindsModule's lazy key.
 */
package com.fenvonix.teacher.ui.press;

public final class PressSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PressSearchViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.press.PressSearchViewModel";
}
