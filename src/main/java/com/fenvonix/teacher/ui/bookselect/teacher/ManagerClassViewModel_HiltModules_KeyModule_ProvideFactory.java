/*
 * Supplies, as a Dagger Factory<Boolean>, the value returned by
 * ManagerClassViewModel_HiltModules.KeyModule.provide(). Every caller of create() gets one shared
 * instance.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class ManagerClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Each call returns the same holder instance. The factory keeps no state, so one copy can serve
   * every binding that needs it.
   */
  public static ManagerClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ManagerClassViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder class only when INSTANCE is first read. Creation is therefore
   * put off until create() first runs, and class-initialization rules make it happen once.
   */
  private static final class InstanceHolder {
    static final ManagerClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ManagerClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
