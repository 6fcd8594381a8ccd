/*
 * Interface with one method that takes a TeacherApplication to inject its members.
 */
package com.fenvonix.teacher;

public interface TeacherApplication_GeneratedInjector {
  void injectTeacherApplication(TeacherApplication teacherApplication);
}
