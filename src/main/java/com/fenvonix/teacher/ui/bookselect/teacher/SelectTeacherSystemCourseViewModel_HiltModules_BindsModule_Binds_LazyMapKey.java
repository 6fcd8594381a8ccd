/*
 * Gives the fully qualified name of SelectTeacherSystemCourseViewModel as the string form of the
 * lazy class key on BindsModule.binds.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class SelectTeacherSystemCourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static SelectTeacherSystemCourseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.SelectTeacherSystemCourseViewModel";
}
