/*
 * Holds the view model's fully qualified class name, matching the key-set lazy class key.
 */
package com.fenvonix.teacher.ui.mine.authentication;

public final class TeacherSgsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeacherSgsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.authentication.TeacherSgsViewModel";
}
