package com.fenvonix.teacher.ui.coursecenter.helper;

/**
 * Holds the view model type and the class name used as its lazy map key.
 */
public final class TeacherReviewHomeworkFilesViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  /**
   * This typed field keeps the view model class referenced, so code shrinking cannot drop or
   * rename it.
   */
  @SuppressWarnings("unused")
  static TeacherReviewHomeworkFilesViewModel keepFieldType;

  /**
   * Must equal the class's full name, because the lazy key is matched by this string.
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.coursecenter.helper.TeacherReviewHomeworkFilesViewModel";
}
