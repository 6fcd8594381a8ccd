package com.fenvonix.teacher.ui.mine;

public final class MessageCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Stays null; only the type reference and the key string are used.
   */
  static MessageCenterViewModel keepFieldType;

  // Class name used as the lazy map key.
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MessageCenterViewModel";
}
