/*
 * Lazy class key as a name string; the typed field keeps TaskCenterViewModel referenced.
 */
package com.fenvonix.teacher.ui.mine;

public final class TaskCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static TaskCenterViewModel keepFieldType;

  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.mine.TaskCenterViewModel";
}
