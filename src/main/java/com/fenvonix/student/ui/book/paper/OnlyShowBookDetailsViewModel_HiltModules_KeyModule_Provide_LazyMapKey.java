/*
 * Pairs a field typed as the view model with that class's full name.
 */
package com.fenvonix.student.ui.book.paper;

public final class OnlyShowBookDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static OnlyShowBookDetailsViewModel keepFieldType;

  /**
   * The string must match the class's package and name exactly.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.book.paper.OnlyShowBookDetailsViewModel";

}
