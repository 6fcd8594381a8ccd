package com.fenvonix.student.ui.homepage;

public final class StudentHomePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudentHomePageViewModel keepFieldType;

  /**
   * Must equal StudentHomePageViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.homepage.StudentHomePageViewModel";

}
