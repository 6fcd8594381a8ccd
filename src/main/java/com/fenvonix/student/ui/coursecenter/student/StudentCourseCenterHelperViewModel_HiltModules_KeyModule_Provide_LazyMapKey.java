/*
 * Pairs the view model's fully qualified class name, held as a string, with a static field
 * declared with that class's type.
 */
package com.fenvonix.student.ui.coursecenter.student;

public final class StudentCourseCenterHelperViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StudentCourseCenterHelperViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel";

}
