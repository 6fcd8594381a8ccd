/*
 * Holds the KeyModule map key as a class name string, with a typed field keeping the view model
 * class referenced.
 */
package com.fenvonix.teacher.ui.mine.mall;

public final class IntegralPlaceOrderViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.mall.IntegralPlaceOrderViewModel";

  static IntegralPlaceOrderViewModel keepFieldType;
}
