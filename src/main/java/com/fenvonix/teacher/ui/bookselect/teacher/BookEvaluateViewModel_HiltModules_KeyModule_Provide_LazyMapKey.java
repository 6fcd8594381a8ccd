/*
 * Links BookEvaluateViewModel, through a typed static field, to the full class name string used as
 * the KeyModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class BookEvaluateViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static BookEvaluateViewModel keepFieldType;

  /**
   * Key method declared in {@link BookEvaluateViewModel_HiltModules.KeyModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.BookEvaluateViewModel";
}
