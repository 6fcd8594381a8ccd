/*
 * Supplies the fully qualified name of SelectTeacherSystemCourseViewModel as the key text for
 * KeyModule.provide(). It is identical to the text used for the BindsModule key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class SelectTeacherSystemCourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static SelectTeacherSystemCourseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.teacher.SelectTeacherSystemCourseViewModel";
}
