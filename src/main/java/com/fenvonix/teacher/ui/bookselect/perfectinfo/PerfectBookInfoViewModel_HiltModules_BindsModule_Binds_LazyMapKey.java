/*
 * Holds the class-name string for the BindsModule lazy key, plus a typed field of that class.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo;

public final class PerfectBookInfoViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.bookselect.perfectinfo.PerfectBookInfoViewModel";

  static PerfectBookInfoViewModel keepFieldType;
}
