/*
 * Supplies HuaTuGiftPacksViewModel's full class name as a string key for lazily keyed maps.
 */
package com.fenvonix.student.mvvm.vm;

public final class HuaTuGiftPacksViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static HuaTuGiftPacksViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.mvvm.vm.HuaTuGiftPacksViewModel";

}
