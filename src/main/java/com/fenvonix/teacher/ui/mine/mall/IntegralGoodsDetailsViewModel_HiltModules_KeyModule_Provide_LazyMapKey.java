/*
 * Holds the class-name string that keys IntegralGoodsDetailsViewModel's key-set entry in the lazy
 * map.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class IntegralGoodsDetailsViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static IntegralGoodsDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.IntegralGoodsDetailsViewModel";

}
