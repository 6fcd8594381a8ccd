/*
 * Names AssignmentDetailViewModel as a string map key; the typed field keeps that class
 * referenced.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class AssignmentDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static AssignmentDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.AssignmentDetailViewModel";
}
