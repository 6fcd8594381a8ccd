package com.fenvonix.teacher.ui.mine;

public final class ChangePhoneNumberViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null; only the type reference and the class-name key matter.
   */
  static ChangePhoneNumberViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangePhoneNumberViewModel";
}
