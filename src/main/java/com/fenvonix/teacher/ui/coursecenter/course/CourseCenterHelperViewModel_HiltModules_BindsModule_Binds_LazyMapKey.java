/*
 * Holds the fully qualified name of CourseCenterHelperViewModel, used as the string key for its
 * lazy class-key binding.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class CourseCenterHelperViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.coursecenter.course.CourseCenterHelperViewModel";
  static CourseCenterHelperViewModel keepFieldType;
}
