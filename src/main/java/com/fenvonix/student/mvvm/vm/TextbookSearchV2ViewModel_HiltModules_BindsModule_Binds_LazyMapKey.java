package com.fenvonix.student.mvvm.vm;

public final class TextbookSearchV2ViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TextbookSearchV2ViewModel keepFieldType;

  /**
   * Must equal TextbookSearchV2ViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.mvvm.vm.TextbookSearchV2ViewModel";

}
