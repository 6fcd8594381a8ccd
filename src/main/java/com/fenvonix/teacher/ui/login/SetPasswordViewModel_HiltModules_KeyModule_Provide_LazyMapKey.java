package com.fenvonix.teacher.ui.login;

public final class SetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * It is never assigned and stays null; it only ties the key to SetPasswordViewModel.
   */
  static SetPasswordViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.login.SetPasswordViewModel";
}
