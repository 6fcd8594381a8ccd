/*
 * Declares one method that injects the members of a CreateTeacherBooklistActivity.
 */
package com.fenvonix.student.mvvm.ui.booklist;

public interface CreateTeacherBooklistActivity_GeneratedInjector {
  void injectCreateTeacherBooklistActivity(
      CreateTeacherBooklistActivity createTeacherBooklistActivity);
}
