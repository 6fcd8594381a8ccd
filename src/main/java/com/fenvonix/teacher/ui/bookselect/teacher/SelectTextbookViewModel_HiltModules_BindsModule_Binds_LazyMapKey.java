/*
 * Holds the fully qualified name of SelectTextbookViewModel as the string form of the lazy class
 * key on BindsModule.binds.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class SelectTextbookViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectTextbookViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookViewModel";
}
