package com.fenvonix.teacher.ui.mine;

public final class ChangePasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null; the key must track any rename of ChangePasswordViewModel.
   */
  static ChangePasswordViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangePasswordViewModel";
}
