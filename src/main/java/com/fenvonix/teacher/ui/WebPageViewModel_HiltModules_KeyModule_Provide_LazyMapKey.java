package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class WebPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.WebPageViewModel";

  /**
   * Unassigned field. Its type keeps WebPageViewModel referenced beside the key name.
   */
  static WebPageViewModel keepFieldType;
}
