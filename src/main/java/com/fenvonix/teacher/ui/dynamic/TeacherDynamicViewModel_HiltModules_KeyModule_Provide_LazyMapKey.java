/*
 * Holds the class name used as the lazy map key for the key set entry, plus a view-model-typed
 * field.
 */
package com.fenvonix.teacher.ui.dynamic;

public final class TeacherDynamicViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.dynamic.TeacherDynamicViewModel";

  static TeacherDynamicViewModel keepFieldType;
}
