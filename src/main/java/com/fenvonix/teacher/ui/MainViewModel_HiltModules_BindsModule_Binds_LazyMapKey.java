package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class MainViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.MainViewModel";

  /**
   * Never assigned. Its type keeps MainViewModel referenced next to the string key.
   */
  static MainViewModel keepFieldType;
}
