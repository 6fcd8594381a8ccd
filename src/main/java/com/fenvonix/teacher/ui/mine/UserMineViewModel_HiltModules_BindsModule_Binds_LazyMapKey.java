/*
 * Records UserMineViewModel's fully qualified class name as the lazy key for its view model
 * binding.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserMineViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserMineViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserMineViewModel";
}
