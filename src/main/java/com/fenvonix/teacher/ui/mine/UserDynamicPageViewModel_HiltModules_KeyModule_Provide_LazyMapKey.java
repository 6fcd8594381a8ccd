/*
 * Records UserDynamicPageViewModel's fully qualified class name as the lazy key for its key-set
 * entry.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserDynamicPageViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserDynamicPageViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserDynamicPageViewModel";
}
