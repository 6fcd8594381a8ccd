/*
 * Holds the class-name string used as the lazy map key for the KeyModule entry; the unused field
 * keeps the type referenced.
 */
package com.fenvonix.teacher.ui.book.paper;

public final class BookDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.paper.BookDetailsViewModel";

  @SuppressWarnings("unused")
  static BookDetailsViewModel keepFieldType;
}
