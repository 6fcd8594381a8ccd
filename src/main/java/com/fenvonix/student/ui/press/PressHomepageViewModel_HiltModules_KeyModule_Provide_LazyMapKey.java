/*
 * Holds PressHomepageViewModel's fully qualified name as a string, beside a static field of that
 * type.
 */
package com.fenvonix.student.ui.press;

public final class PressHomepageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static PressHomepageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.press.PressHomepageViewModel";

}
