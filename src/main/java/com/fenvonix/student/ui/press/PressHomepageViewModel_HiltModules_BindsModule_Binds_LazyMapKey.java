package com.fenvonix.student.ui.press;

public final class PressHomepageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static PressHomepageViewModel keepFieldType;

  /**
   * Must equal PressHomepageViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.press.PressHomepageViewModel";

}
