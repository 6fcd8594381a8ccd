/*
 * Records UserDynamicPageViewModel's fully qualified class name as the lazy map key for its view
 * model binding.
 */
package com.fenvonix.teacher.ui.mine;

public final class UserDynamicPageViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static UserDynamicPageViewModel keepFieldType = null;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.UserDynamicPageViewModel";
}
