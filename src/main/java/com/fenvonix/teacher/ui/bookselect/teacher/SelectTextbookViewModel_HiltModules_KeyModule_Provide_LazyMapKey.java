/*
 * Gives the fully qualified name of SelectTextbookViewModel as the key text for
 * KeyModule.provide(), matching the BindsModule key text.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class SelectTextbookViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectTextbookViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.SelectTextbookViewModel";
}
