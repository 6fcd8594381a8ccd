/*
 * Declares the member-injection entry point the DI component calls for
 * SynchronizationSystemClassActivity instances.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

public interface SynchronizationSystemClassActivity_GeneratedInjector {
  void injectSynchronizationSystemClassActivity(
      SynchronizationSystemClassActivity synchronizationSystemClassActivity);
}
