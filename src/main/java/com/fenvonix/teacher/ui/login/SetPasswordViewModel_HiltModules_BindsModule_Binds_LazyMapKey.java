package com.fenvonix.teacher.ui.login;

/**
 * The key string must equal SetPasswordViewModel's full class name, including after renames.
 */
public final class SetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * It is never assigned here and stays null; it only references the type.
   */
  static SetPasswordViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.login.SetPasswordViewModel";
}
