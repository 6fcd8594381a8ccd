/*
 * Declares the method through which the component performs member injection on a
 * SynchronizationSystemClassActivity.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

public interface SynchronizationSystemClassActivity_GeneratedInjector {
  void injectSynchronizationSystemClassActivity(
      SynchronizationSystemClassActivity synchronizationSystemClassActivity);
}
