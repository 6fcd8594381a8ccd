package com.fenvonix.student.ui.student;

public final class StudentMsgCenterViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static StudentMsgCenterViewModel keepFieldType;

  /**
   * Must equal StudentMsgCenterViewModel's full name, or the lazy key misses.
   */
  public static String lazyClassKeyName = "com.fenvonix.student.ui.student.StudentMsgCenterViewModel";

}
