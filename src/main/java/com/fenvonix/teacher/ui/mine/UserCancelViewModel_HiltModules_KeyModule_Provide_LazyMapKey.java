/*
 * Key-set copy of the key name, identical to the Binds-side string.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserCancelViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static UserCancelViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserCancelViewModel";
}
