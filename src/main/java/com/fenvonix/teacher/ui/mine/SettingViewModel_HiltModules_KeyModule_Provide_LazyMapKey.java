/*
 * Key-set side name for the lazy key, equal to the Binds-side string.
 */
package com.fenvonix.teacher.ui.mine;

public final class SettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SettingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.SettingViewModel";
}
