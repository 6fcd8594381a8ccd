/*
 * Declares the call Hilt uses to inject fields into SynchronizationSystemCourseActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface SynchronizationSystemCourseActivity_GeneratedInjector {
  void injectSynchronizationSystemCourseActivity(SynchronizationSystemCourseActivity synchronizationSystemCourseActivity);
}
