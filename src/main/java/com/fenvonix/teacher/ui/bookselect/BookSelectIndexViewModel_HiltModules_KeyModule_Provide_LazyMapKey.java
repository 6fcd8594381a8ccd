/*
 * Holds the class-name string for the KeyModule lazy key, plus a typed field.
 */
package com.fenvonix.teacher.ui.bookselect;

public final class BookSelectIndexViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.BookSelectIndexViewModel";

  static BookSelectIndexViewModel keepFieldType;
}
