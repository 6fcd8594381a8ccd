/*
 * Key-set side name, identical to the Binds-side string so both share one key.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserSignInViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserSignInViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserSignInViewModel";
}
