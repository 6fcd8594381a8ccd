/*
 * Declares the one method through which the DI component injects members into
 * SynchronizationSystemCourseActivity.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface SynchronizationSystemCourseActivity_GeneratedInjector {
  void injectSynchronizationSystemCourseActivity(
      SynchronizationSystemCourseActivity synchronizationSystemCourseActivity);
}
