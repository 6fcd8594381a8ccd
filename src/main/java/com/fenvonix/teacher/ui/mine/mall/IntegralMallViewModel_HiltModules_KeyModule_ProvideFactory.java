/*
 * Stateless factory for KeyModule.provide. get returns the module's boolean, and create always
 * returns the one instance held in InstanceHolder.
 */
package com.fenvonix.teacher.ui.mine.mall;

import dagger.internal.Factory;

public final class IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegralMallViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created lazily on the first create call, and class initialization makes that
   * thread safe.
   */
  private static final class InstanceHolder {
    static final IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
