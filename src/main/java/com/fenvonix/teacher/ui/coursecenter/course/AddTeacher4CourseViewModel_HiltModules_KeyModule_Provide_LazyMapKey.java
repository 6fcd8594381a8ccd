/*
 * Names AddTeacher4CourseViewModel as a string map key; the typed field keeps that class
 * referenced.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class AddTeacher4CourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static AddTeacher4CourseViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.AddTeacher4CourseViewModel";
}
