/*
 * Stores LaunchViewModel's class name as a string key, plus a field of that type.
 */
package com.fenvonix.teacher.ui;

public final class LaunchViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LaunchViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.LaunchViewModel";
}
