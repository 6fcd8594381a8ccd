package com.fenvonix.teacher.ui.common;

/**
 * The string must stay equal to the view model's full class name; keepFieldType stops that class
 * being shrunk away.
 */
public final class SelectSchoolInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.SelectSchoolInfoViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static SelectSchoolInfoViewModel keepFieldType;
}
