package com.fenvonix.student.mvvm.vm;

public final class HuaTuGiftPacksViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static HuaTuGiftPacksViewModel keepFieldType;

  /**
   * Must equal HuaTuGiftPacksViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.mvvm.vm.HuaTuGiftPacksViewModel";

}
