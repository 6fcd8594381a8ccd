/*
 * Wraps the TaskHelperViewModel key string in a Dagger Factory. Both get and the static provide
 * call KeyModule.provide, and checkNotNullFromProvides rejects a null result by throwing.
 */
package com.fenvonix.student.ui.coursecenter.teacher.task;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaskHelperViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder is initialised on first use, so every create call returns this one instance.
   */
  private static final class InstanceHolder {
    private static final TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
