package com.fenvonix.teacher.ui.bookselect.teacher;

/**
 * Declares one method that injects dependencies into a given AddClass2BookSelectCourse2Activity
 * instance.
 */
public interface AddClass2BookSelectCourse2Activity_GeneratedInjector {
  void injectAddClass2BookSelectCourse2Activity(
      AddClass2BookSelectCourse2Activity addClass2BookSelectCourse2Activity);
}
