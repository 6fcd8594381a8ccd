/*
 * Holds the view model type and its name string for BindsModule's lazy key.
 */
package com.fenvonix.teacher.ui.pay;

public final class CxPayViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CxPayViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.pay.CxPayViewModel";
}
