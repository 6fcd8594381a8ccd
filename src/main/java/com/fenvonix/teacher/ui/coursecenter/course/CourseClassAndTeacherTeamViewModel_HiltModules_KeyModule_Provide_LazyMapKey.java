/*
 * Holds the fully qualified name of CourseClassAndTeacherTeamViewModel, used as the string key for
 * its entry in the key set.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public final class CourseClassAndTeacherTeamViewModel_HiltModules_KeyModule_Provide_LazyMapKey {
  public static String lazyClassKeyName =
      "com.fenvonix.teacher.ui.coursecenter.course.CourseClassAndTeacherTeamViewModel";
  static CourseClassAndTeacherTeamViewModel keepFieldType;
}
