/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean, so get and the static provide both
 * yield true, and create always returns the same instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SynchronizationSystemInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holding INSTANCE in a nested class puts off building it until create first runs, and later
   * calls reuse it.
   */
  private static final class InstanceHolder {
    static final SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
