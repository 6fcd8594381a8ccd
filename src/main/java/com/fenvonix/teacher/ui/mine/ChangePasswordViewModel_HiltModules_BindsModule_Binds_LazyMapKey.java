package com.fenvonix.teacher.ui.mine;

public final class ChangePasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stays null; the string below must match ChangePasswordViewModel's full name.
   */
  static ChangePasswordViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangePasswordViewModel";
}
