package com.fenvonix.teacher.ui.mine;

public final class ChangePhoneNumberViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stays null; the key below must equal ChangePhoneNumberViewModel's full class name.
   */
  static ChangePhoneNumberViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangePhoneNumberViewModel";
}
