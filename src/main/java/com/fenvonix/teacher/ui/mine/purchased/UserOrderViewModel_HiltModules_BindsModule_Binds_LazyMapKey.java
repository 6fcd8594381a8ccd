/*
 * Holds the view model type and its full name string for BindsModule's lazy map key.
 */
package com.fenvonix.teacher.ui.mine.purchased;

public final class UserOrderViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserOrderViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.purchased.UserOrderViewModel";
}
