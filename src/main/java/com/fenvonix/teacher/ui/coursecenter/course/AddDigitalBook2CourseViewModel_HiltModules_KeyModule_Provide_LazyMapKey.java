/*
 * Holds the class name used as the lazy map key for the key set entry, plus a field typed to the
 * view model.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class AddDigitalBook2CourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.AddDigitalBook2CourseViewModel";

  static AddDigitalBook2CourseViewModel keepFieldType;
}
