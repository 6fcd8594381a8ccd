/*
 * Holds TeacherHomePageViewModel's fully qualified class name as the string key for a lazy map.
 */
package com.fenvonix.student.ui.homepage;

public final class TeacherHomePageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeacherHomePageViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.homepage.TeacherHomePageViewModel";

}
