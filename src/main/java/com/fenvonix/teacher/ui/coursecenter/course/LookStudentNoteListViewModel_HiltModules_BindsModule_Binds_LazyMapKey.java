package com.fenvonix.teacher.ui.coursecenter.course;

// Holds the class name used as the lazy class key of the binds method.
public final class LookStudentNoteListViewModel_HiltModules_BindsModule_Binds_LazyMapKey {
  static LookStudentNoteListViewModel keepFieldType;

  /**
   * Must equal the view model's full class name exactly, or lookups by this key miss.
   */
  public static String lazyClassKeyName = "com.fenvonix.teacher.ui.coursecenter.course.LookStudentNoteListViewModel";
}
