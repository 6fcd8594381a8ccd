/*
 * Stores TeacherHomePageViewModel's qualified class name for the binds map's lazy class key, with
 * a field typed to that class.
 */
package com.fenvonix.teacher.ui.homepage;

public final class TeacherHomePageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeacherHomePageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.homepage.TeacherHomePageViewModel";
}
