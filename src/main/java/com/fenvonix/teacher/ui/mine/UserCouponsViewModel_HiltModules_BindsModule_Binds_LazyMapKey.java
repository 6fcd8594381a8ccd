/*
 * Lazy class key name for UserCouponsViewModel; the typed field keeps the type referenced.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserCouponsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserCouponsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserCouponsViewModel";
}
