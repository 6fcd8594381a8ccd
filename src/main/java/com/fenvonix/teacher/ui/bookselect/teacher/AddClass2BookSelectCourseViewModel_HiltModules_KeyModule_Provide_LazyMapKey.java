/*
 * Holds the class-name string for the KeyModule lazy key, plus a typed field of that view model
 * class.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class AddClass2BookSelectCourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.AddClass2BookSelectCourseViewModel";

  static AddClass2BookSelectCourseViewModel keepFieldType;
}
