/*
 * Links ClaimCourseViewModel, through a typed static field, to the full class name string used as
 * the BindsModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class ClaimCourseViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ClaimCourseViewModel keepFieldType;

  /**
   * Key method declared in {@link ClaimCourseViewModel_HiltModules.BindsModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.ClaimCourseViewModel";
}
