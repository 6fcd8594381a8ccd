/*
 * Lets the dependency graph inject a TeacherReviewHomeworkFilesActivity's fields through its
 * single injection method.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

public interface TeacherReviewHomeworkFilesActivity_GeneratedInjector {
  void injectTeacherReviewHomeworkFilesActivity(
      TeacherReviewHomeworkFilesActivity teacherReviewHomeworkFilesActivity);
}
