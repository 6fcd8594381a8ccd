package com.fenvonix.student.ui.book.paper;

public final class TextBookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TextBookViewModel keepFieldType;

  /**
   * Must equal TextBookViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.book.paper.TextBookViewModel";

}
