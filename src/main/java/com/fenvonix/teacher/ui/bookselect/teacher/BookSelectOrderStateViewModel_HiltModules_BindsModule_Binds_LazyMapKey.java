/*
 * Ties BookSelectOrderStateViewModel, through a static field of that type, to the full class name
 * string used as the BindsModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class BookSelectOrderStateViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BookSelectOrderStateViewModel keepFieldType;

  /**
   * Key method declared in {@link BookSelectOrderStateViewModel_HiltModules.BindsModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.BookSelectOrderStateViewModel";
}
