package com.fenvonix.teacher.ui.common;

/**
 * The string must equal the view model's full class name; keepFieldType keeps that class from
 * being shrunk.
 */
public final class SelectClassifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.SelectClassifyViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static SelectClassifyViewModel keepFieldType;
}
