package com.fenvonix.teacher.ui.mine;

public final class MessageReceiveSettingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null; the key string must follow any rename of the class.
   */
  static MessageReceiveSettingViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MessageReceiveSettingViewModel";
}
