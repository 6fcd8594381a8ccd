/*
 * Lazy class key for UserSignInViewModel as a string; the typed field keeps the type referenced.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserSignInViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserSignInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserSignInViewModel";
}
