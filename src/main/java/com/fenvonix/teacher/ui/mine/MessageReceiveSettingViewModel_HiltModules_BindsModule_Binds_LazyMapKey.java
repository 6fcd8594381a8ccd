package com.fenvonix.teacher.ui.mine;

public final class MessageReceiveSettingViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stays null; the key must equal MessageReceiveSettingViewModel's full class name.
   */
  static MessageReceiveSettingViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MessageReceiveSettingViewModel";
}
