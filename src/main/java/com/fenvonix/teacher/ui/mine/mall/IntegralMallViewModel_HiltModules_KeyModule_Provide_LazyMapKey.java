/*
 * Holds the class-name string that keys IntegralMallViewModel's key-set entry in the lazy map.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class IntegralMallViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntegralMallViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.IntegralMallViewModel";

}
