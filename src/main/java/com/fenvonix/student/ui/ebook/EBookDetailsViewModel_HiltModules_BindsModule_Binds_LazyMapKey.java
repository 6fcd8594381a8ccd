package com.fenvonix.student.ui.ebook;

public final class EBookDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EBookDetailsViewModel keepFieldType;

  /**
   * Must equal EBookDetailsViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookDetailsViewModel";

}
