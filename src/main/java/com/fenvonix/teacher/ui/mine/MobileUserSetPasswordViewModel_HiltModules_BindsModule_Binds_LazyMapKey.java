/*
 * Gives the lazy class key as a name string; the typed field keeps the type referenced.
 */
package com.fenvonix.teacher.ui.mine;

public final class MobileUserSetPasswordViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static MobileUserSetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MobileUserSetPasswordViewModel";
}
