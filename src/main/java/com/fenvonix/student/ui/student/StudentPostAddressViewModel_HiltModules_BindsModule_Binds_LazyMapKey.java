package com.fenvonix.student.ui.student;

public final class StudentPostAddressViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudentPostAddressViewModel keepFieldType;

  /**
   * Must equal StudentPostAddressViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.StudentPostAddressViewModel";

}
