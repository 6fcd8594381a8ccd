package com.fenvonix.teacher.ui.mine;

public final class ChangeUserNameViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stays null; the key string must match ChangeUserNameViewModel's full class name.
   */
  static ChangeUserNameViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangeUserNameViewModel";
}
