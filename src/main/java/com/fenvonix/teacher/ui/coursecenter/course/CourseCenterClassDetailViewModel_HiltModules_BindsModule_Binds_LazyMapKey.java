/*
 * Names CourseCenterClassDetailViewModel as a string map key; the typed field keeps that class
 * referenced.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class CourseCenterClassDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CourseCenterClassDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.CourseCenterClassDetailViewModel";
}
