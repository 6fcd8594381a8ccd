/*
 * Declares one method through which a component injects members into a
 * TeacherShareResBrowseActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface TeacherShareResBrowseActivity_GeneratedInjector {
  void injectTeacherShareResBrowseActivity(
      TeacherShareResBrowseActivity teacherShareResBrowseActivity);
}
