/*
 * Keeps the class-name string that serves as the lazy key for the BindsModule entry, plus a field
 * referencing the SelectPressViewModel type.
 */
package com.fenvonix.teacher.ui.press;

public final class SelectPressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  @SuppressWarnings("unused")
  static SelectPressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.press.SelectPressViewModel";
}
