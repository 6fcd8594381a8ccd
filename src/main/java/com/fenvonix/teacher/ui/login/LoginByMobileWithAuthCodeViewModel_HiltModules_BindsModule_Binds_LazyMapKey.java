/*
 * Lazy map-key name for LoginByMobileWithAuthCodeViewModel's binds entry; keepFieldType holds a
 * typed reference to that class.
 */
package com.fenvonix.teacher.ui.login;

public final class LoginByMobileWithAuthCodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LoginByMobileWithAuthCodeViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.login.LoginByMobileWithAuthCodeViewModel";
}
