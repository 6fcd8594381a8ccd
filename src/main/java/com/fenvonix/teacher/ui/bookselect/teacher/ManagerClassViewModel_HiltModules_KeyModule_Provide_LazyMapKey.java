/*
 * Holds the fully qualified name of ManagerClassViewModel as text, the string form of that view
 * model's lazy class key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class ManagerClassViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ManagerClassViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassViewModel";
}
