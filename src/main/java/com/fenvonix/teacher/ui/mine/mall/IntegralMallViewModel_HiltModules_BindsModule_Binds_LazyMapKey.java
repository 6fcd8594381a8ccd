/*
 * Holds the class-name string that keys IntegralMallViewModel's binds entry in the lazy map.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class IntegralMallViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IntegralMallViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.IntegralMallViewModel";

}
