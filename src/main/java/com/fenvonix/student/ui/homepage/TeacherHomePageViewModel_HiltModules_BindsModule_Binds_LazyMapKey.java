package com.fenvonix.student.ui.homepage;

public final class TeacherHomePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeacherHomePageViewModel keepFieldType;

  /**
   * Must equal TeacherHomePageViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.homepage.TeacherHomePageViewModel";

}
