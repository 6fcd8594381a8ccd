/*
 * Stores the class-name string used as the lazy key for the BindsModule map entry, and a field
 * that references the SpecialPressViewModel type.
 */
package com.fenvonix.teacher.ui.press;

public final class SpecialPressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SpecialPressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.press.SpecialPressViewModel";
}
