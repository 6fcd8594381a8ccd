/*
 * Key name for ResetPhoneViewModel's binds entry; keepFieldType keeps that class referenced.
 */
package com.fenvonix.teacher.ui.login;

public final class ResetPhoneViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ResetPhoneViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.login.ResetPhoneViewModel";
}
