/*
 * Supplies TaskCenterViewModel's key string from KeyModule.provide as a Dagger Factory. create
 * returns one instance shared through the holder class, and each get or provide call checks that
 * the string is not null.
 */
package com.fenvonix.student.ui.activity.mine;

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
    return Preconditions.checkNotNullFromProvides(TaskCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
