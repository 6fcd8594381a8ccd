package com.fenvonix.student.ui.ebook;

public final class EBookListByClassifyViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EBookListByClassifyViewModel keepFieldType;

  /**
   * Must equal EBookListByClassifyViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookListByClassifyViewModel";

}
