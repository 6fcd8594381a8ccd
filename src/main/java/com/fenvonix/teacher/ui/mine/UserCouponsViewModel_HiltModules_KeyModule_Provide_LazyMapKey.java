/*
 * Key-set side key name, equal to the Binds-side string.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserCouponsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserCouponsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserCouponsViewModel";
}
