/*
 * Holds the class-name string used as the lazy key for the KeyModule entry, plus a field that only
 * references the PressViewModel type.
 */
package com.fenvonix.teacher.ui.press;

public final class PressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  @SuppressWarnings("unused")
  static PressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.press.PressViewModel";
}
