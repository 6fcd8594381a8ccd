/*
 * Holds the class-name string used as KeyModule's map key, plus a field typed to that view model.
 */
package com.fenvonix.teacher.ui.courseresource;

public final class CommonClassifyViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.courseresource.CommonClassifyViewModel";

  static CommonClassifyViewModel keepFieldType;
}
