/*
 * Holds the fully qualified class name that serves as TeachingViewModel's lazy map key in the
 * key-set module.
 */
package com.fenvonix.teacher.ui.event;

public final class TeachingViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TeachingViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.event.TeachingViewModel";
}
