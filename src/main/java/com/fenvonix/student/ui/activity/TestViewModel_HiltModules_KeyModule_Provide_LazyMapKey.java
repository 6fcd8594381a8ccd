/*
 * Same pair as the BindsModule holder: TestViewModel's fully qualified name and a static
 * TestViewModel-typed field.
 */
package com.fenvonix.student.ui.activity;

public final class TestViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TestViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.student.ui.activity.TestViewModel";
}
