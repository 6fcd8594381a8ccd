/*
 * Declares the call Hilt uses to inject fields into SynchronizationSystemClassActivity.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

public interface SynchronizationSystemClassActivity_GeneratedInjector {
  void injectSynchronizationSystemClassActivity(SynchronizationSystemClassActivity synchronizationSystemClassActivity);
}
