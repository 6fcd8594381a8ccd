/*
 * Key-set key name for LoginViewModel; keepFieldType keeps the class referenced.
 */
package com.fenvonix.teacher.ui.login;

public final class LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static LoginViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.login.LoginViewModel";
}
