package com.fenvonix.student.ui.ebook;

public final class EBookClassifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EBookClassifyViewModel keepFieldType;

  /**
   * Must equal EBookClassifyViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookClassifyViewModel";

}
