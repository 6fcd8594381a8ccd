/*
 * Names CourseCenterCourseDetailViewModel as a string map key; the typed field keeps that class
 * referenced.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class CourseCenterCourseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static CourseCenterCourseDetailViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.CourseCenterCourseDetailViewModel";
}
