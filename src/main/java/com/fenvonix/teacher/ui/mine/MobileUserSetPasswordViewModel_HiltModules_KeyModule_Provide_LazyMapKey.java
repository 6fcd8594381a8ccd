/*
 * Same key name as the Binds-side holder, so both map entries share one class key.
 */
package com.fenvonix.teacher.ui.mine;

public final class MobileUserSetPasswordViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static MobileUserSetPasswordViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.MobileUserSetPasswordViewModel";
}
