/*
 * Keeps the view model's fully qualified class name as a string map key.
 */
package com.fenvonix.teacher.ui.mine.authentication;

public final class TeacherSgsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TeacherSgsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.authentication.TeacherSgsViewModel";
}
