/*
 * Lazy class key for UserCancelViewModel as a string; the typed field keeps the type referenced.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserCancelViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserCancelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserCancelViewModel";
}
