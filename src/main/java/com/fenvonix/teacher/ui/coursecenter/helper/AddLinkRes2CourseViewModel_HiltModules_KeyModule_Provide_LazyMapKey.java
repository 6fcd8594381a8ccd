package com.fenvonix.teacher.ui.coursecenter.helper;

/**
 * Holds the view model type and the class name used as its lazy map key.
 */
public final class AddLinkRes2CourseViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * This typed field keeps the view model class referenced, so code shrinking cannot drop it.
   */
  @SuppressWarnings("unused")
  static AddLinkRes2CourseViewModel keepFieldType;

  /**
   * Must equal the class's full name, because the lazy key is matched by this string.
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.coursecenter.helper.AddLinkRes2CourseViewModel";
}
