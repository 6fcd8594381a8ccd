/*
 * Stores the view model's fully qualified class name as a public static string, beside a static
 * field of that class type.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class DigitalBookshelfViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.DigitalBookshelfViewModel";

  static com.fenvonix.teacher.ui.coursecenter.course.DigitalBookshelfViewModel keepFieldType;
}
