/*
 * Stores StudentPostAddressViewModel's full name as a string, next to a field of that type.
 */
package com.fenvonix.student.ui.student;

public final class StudentPostAddressViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static StudentPostAddressViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.StudentPostAddressViewModel";

}
