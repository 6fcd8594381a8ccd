/*
 * Stores MainV2ViewModel's class name as a string key, plus a field of that type.
 */
package com.fenvonix.teacher.ui;

public final class MainV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MainV2ViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.MainV2ViewModel";
}
