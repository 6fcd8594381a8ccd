/*
 * Holds the view model type and its full name string for KeyModule's lazy key.
 */
package com.fenvonix.teacher.ui.press;

public final class PressSelect2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PressSelect2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.press.PressSelect2ViewModel";
}
