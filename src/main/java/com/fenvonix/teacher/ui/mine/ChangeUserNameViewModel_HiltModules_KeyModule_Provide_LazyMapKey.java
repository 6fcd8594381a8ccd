package com.fenvonix.teacher.ui.mine;

public final class ChangeUserNameViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null; the key must follow any rename or move of the class.
   */
  static ChangeUserNameViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.ChangeUserNameViewModel";
}
