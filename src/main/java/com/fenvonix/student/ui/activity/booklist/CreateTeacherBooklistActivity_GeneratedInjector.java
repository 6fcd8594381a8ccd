/*
 * Declares the single method that injects dependencies into a CreateTeacherBooklistActivity.
 */
package com.fenvonix.student.ui.activity.booklist;

public interface CreateTeacherBooklistActivity_GeneratedInjector {
  void injectCreateTeacherBooklistActivity(CreateTeacherBooklistActivity createTeacherBooklistActivity);
}
