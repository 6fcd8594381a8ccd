package com.fenvonix.teacher.ui.common;

/**
 * The string must stay equal to the view model's full class name; keepFieldType stops shrinking
 * from dropping or renaming that class.
 */
public final class CxgResourceCommentViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Name of the class used as the lazy map key.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.common.CxgResourceCommentViewModel";

  /**
   * Typed reference to the class used as the lazy map key.
   */
  static CxgResourceCommentViewModel keepFieldType;
}
