package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class TestJsonViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.TestJsonViewModel";

  /**
   * Never assigned. Its type keeps TestJsonViewModel referenced with the string key.
   */
  static TestJsonViewModel keepFieldType;
}
