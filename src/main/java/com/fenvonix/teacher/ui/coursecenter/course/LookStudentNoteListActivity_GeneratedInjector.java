/*
 * Hilt component contract for injecting the fields of LookStudentNoteListActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface LookStudentNoteListActivity_GeneratedInjector {
  void injectLookStudentNoteListActivity(LookStudentNoteListActivity lookStudentNoteListActivity);
}
