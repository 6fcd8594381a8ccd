/*
 * Declares one method that injects dependencies into a TeacherSelectBookRightFragment instance.
 */
package com.fenvonix.teacher.ui.bookselect;

public interface TeacherSelectBookRightFragment_GeneratedInjector {
  void injectTeacherSelectBookRightFragment(
      TeacherSelectBookRightFragment teacherSelectBookRightFragment);
}
