/*
 * Links ChangeClassViewModel, through a typed static field, to the full class name string used as
 * the KeyModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class ChangeClassViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static ChangeClassViewModel keepFieldType;

  /**
   * Key method declared in {@link ChangeClassViewModel_HiltModules.KeyModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.ChangeClassViewModel";
}
