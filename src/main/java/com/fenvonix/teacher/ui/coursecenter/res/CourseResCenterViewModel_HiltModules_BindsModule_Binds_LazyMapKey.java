package com.fenvonix.teacher.ui.coursecenter.res;

/**
 * Holds the fully qualified name of CourseResCenterViewModel as the lazy key for the binds
 * module's entry, beside a static field of that type.
 */
public final class CourseResCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.res.CourseResCenterViewModel";

  static CourseResCenterViewModel keepFieldType;
}
