package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class MainViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.MainViewModel";

  /**
   * Never assigned. The field type keeps MainViewModel referenced alongside the name.
   */
  static MainViewModel keepFieldType;
}
