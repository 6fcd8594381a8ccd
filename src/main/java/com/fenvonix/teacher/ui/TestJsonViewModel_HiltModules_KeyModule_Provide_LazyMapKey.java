package com.fenvonix.teacher.ui;

// Holds the ViewModel class name used as the lazy class map key.
public final class TestJsonViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.TestJsonViewModel";

  /**
   * Unassigned field. Its type keeps TestJsonViewModel referenced beside the key name.
   */
  static TestJsonViewModel keepFieldType;
}
