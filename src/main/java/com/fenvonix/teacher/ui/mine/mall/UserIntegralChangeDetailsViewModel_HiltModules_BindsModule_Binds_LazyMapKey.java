/*
 * Gives the BindsModule map key as a class name string; the typed field keeps the view model class
 * referenced.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class UserIntegralChangeDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.UserIntegralChangeDetailsViewModel";

  static UserIntegralChangeDetailsViewModel keepFieldType;
}
