package com.fenvonix.teacher.ui.online;

/**
 * A class to allow the keys of each @IntoMap method in any given module to be retrieved.
 */
public final class OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  /**
   * Must equal the view model's fully qualified name, or lookups by this key miss after a rename.
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.online" + "." + "OnlineCourseAllClassifyViewModel";
  static OnlineCourseAllClassifyViewModel keepFieldType;
}
