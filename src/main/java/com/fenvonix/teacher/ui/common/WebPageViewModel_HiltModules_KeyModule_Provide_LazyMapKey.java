package com.fenvonix.teacher.ui.common;

/**
 * The key string must equal the view model's full class name. The typed field keeps the class
 * present.
 */
public final class WebPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.WebPageViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static WebPageViewModel keepFieldType;
}
