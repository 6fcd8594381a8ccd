package com.fenvonix.student.ui.coursecenter.student;

public final class StudentCourseCenterHelperViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudentCourseCenterHelperViewModel keepFieldType;

  /**
   * Must equal StudentCourseCenterHelperViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.coursecenter.student.StudentCourseCenterHelperViewModel";

}
