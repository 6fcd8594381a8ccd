package com.fenvonix.student.ui.student;

public final class GiftPacksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static GiftPacksViewModel keepFieldType;

  /**
   * Must equal GiftPacksViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.GiftPacksViewModel";

}
