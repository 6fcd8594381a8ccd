/*
 * Holds the class-name string that keys IntegralGoodsOrderDetailsViewModel's binds entry in the
 * lazy map.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static IntegralGoodsOrderDetailsViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.IntegralGoodsOrderDetailsViewModel";

}
