package com.fenvonix.teacher.ui.coursecenter.task;

/**
 * Holds TaskHelperViewModel's fully qualified name as the lazy key for the key module's entry,
 * beside a static field of that type.
 */
public final class TaskHelperViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.task.TaskHelperViewModel";

  static TaskHelperViewModel keepFieldType;
}
