package com.fenvonix.teacher.ui.bookselect.teacher;

/**
 * Declares one method that injects dependencies into a given AddClass2BookSelectCourse1Activity
 * instance.
 */
public interface AddClass2BookSelectCourse1Activity_GeneratedInjector {
  void injectAddClass2BookSelectCourse1Activity(
      AddClass2BookSelectCourse1Activity addClass2BookSelectCourse1Activity);
}
