package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class WebPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.WebPageViewModel";

  /**
   * Never assigned. Its type keeps WebPageViewModel referenced with the string key.
   */
  static WebPageViewModel keepFieldType;
}
