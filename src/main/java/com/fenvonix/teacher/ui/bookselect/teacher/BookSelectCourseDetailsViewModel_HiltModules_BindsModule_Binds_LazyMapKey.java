/*
 * Ties BookSelectCourseDetailsViewModel, through a static field of that type, to the full class
 * name string that serves as the BindsModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class BookSelectCourseDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static BookSelectCourseDetailsViewModel keepFieldType;

  /**
   * Key method declared in {@link BookSelectCourseDetailsViewModel_HiltModules.BindsModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.BookSelectCourseDetailsViewModel";
}
