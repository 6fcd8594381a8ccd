/*
 * Links ManagerClassViewModel, through a typed static field, to the full class name string used as
 * the BindsModule entry's lazy map key.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

public final class ManagerClassViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static ManagerClassViewModel keepFieldType;

  /**
   * Key method declared in {@link ManagerClassViewModel_HiltModules.BindsModule}
   */
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.bookselect.teacher.ManagerClassViewModel";
}
