/*
 * Keeps the view model's fully qualified class name as a string map key.
 */
package com.fenvonix.teacher.ui.mine.address;

public final class UserAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.address.UserAddressViewModel";
}
