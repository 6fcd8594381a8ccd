package com.fenvonix.teacher.ui.common;

/**
 * The key string must stay equal to the view model's full class name. The typed field keeps the
 * class from being shrunk.
 */
public final class SelectSchoolInfoViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.SelectSchoolInfoViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static SelectSchoolInfoViewModel keepFieldType;
}
