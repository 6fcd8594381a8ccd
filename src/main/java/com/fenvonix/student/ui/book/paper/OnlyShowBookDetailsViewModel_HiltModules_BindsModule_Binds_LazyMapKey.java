package com.fenvonix.student.ui.book.paper;

public final class OnlyShowBookDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static OnlyShowBookDetailsViewModel keepFieldType;

  /**
   * Must equal OnlyShowBookDetailsViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel";

}
