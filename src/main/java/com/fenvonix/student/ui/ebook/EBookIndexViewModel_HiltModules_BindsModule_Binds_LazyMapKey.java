package com.fenvonix.student.ui.ebook;

public final class EBookIndexViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EBookIndexViewModel keepFieldType;

  /**
   * Must equal EBookIndexViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookIndexViewModel";

}
