package com.fenvonix.teacher.ui.mine;

public final class MessageCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * Stays null; the key string must equal MessageCenterViewModel's full class name.
   */
  static MessageCenterViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MessageCenterViewModel";
}
