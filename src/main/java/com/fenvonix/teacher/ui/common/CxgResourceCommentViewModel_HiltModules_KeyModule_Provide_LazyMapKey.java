package com.fenvonix.teacher.ui.common;

/**
 * The key string must stay equal to the view model's full class name. The typed field keeps that
 * class from being shrunk away.
 */
public final class CxgResourceCommentViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.CxgResourceCommentViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static CxgResourceCommentViewModel keepFieldType;
}
