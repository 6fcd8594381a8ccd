/*
 * Supplies the key-set entry for TaskHelperViewModel as a Dagger factory. create returns one
 * shared instance, which the holder class builds on first access, and get and provide both forward
 * to KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.coursecenter.task;

import dagger.internal.Factory;

public final class TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TaskHelperViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Java initializes this holder, and so INSTANCE, only on first use.
   */
  private static final class InstanceHolder {
    static final TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskHelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
