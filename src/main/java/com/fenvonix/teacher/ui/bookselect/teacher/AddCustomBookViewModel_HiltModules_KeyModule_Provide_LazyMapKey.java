/*
 * Holds the class-name string for the KeyModule lazy key, plus a typed field of that class.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class AddCustomBookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.AddCustomBookViewModel";

  static AddCustomBookViewModel keepFieldType;
}
