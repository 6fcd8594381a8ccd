/*
 * Holds the class-name string used as BindsModule's map key, plus a field typed to that view
 * model.
 */
package com.fenvonix.teacher.ui.courseresource;

public final class CourseResourceSearchViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.courseresource.CourseResourceSearchViewModel";

  static CourseResourceSearchViewModel keepFieldType;
}
