/*
 * Key-set side key name; it matches the Binds-side string so both entries share a key.
 */
package com.fenvonix.teacher.ui.mine;

public final class TaskCenterViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  static TaskCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.TaskCenterViewModel";
}
