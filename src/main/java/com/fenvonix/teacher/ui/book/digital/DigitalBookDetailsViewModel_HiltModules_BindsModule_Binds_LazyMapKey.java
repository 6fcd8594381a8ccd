/*
 * Holds the class name that serves as the lazy key for the binds-map entry, and a field typed as
 * that class.
 */
package com.fenvonix.teacher.ui.book.digital;

public final class DigitalBookDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static DigitalBookDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.book.digital.DigitalBookDetailsViewModel";
}
