/*
 * Dagger factory that yields TaskCenterViewModel's key string. get() and the static provide() both
 * delegate to KeyModule.provide with a null check.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null.
    return Preconditions.checkNotNullFromProvides(TaskCenterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, on the first create() call, and all callers share it.
   */
  private static final class InstanceHolder {
    private static final TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
