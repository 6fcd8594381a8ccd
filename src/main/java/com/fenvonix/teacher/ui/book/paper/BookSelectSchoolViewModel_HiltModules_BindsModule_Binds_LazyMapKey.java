/*
 * Holds the class-name string used as the lazy map key for the BindsModule entry; the unused field
 * keeps the view model type referenced.
 */
package com.fenvonix.teacher.ui.book.paper;

public final class BookSelectSchoolViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.paper.BookSelectSchoolViewModel";

  @SuppressWarnings("unused")
  static BookSelectSchoolViewModel keepFieldType;
}
