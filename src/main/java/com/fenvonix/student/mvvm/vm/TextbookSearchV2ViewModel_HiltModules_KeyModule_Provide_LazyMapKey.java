/*
 * Supplies TextbookSearchV2ViewModel's full class name as a string key for lazily keyed maps.
 */
package com.fenvonix.student.mvvm.vm;

public final class TextbookSearchV2ViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TextbookSearchV2ViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel";

}
