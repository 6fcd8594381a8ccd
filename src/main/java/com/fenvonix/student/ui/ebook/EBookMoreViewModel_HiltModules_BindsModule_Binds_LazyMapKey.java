package com.fenvonix.student.ui.ebook;

public final class EBookMoreViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static EBookMoreViewModel keepFieldType;

  /**
   * Must equal EBookMoreViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.ebook.EBookMoreViewModel";

}
