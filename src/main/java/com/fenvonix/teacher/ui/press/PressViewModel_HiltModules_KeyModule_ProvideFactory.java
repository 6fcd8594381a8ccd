/*
 * Supplies the Boolean for PressViewModel's key-set entry by delegating to KeyModule.provide,
 * which returns true. The factory holds no state, so create returns one shared instance, which the
 * holder class builds on first access.
 */
package com.fenvonix.teacher.ui.press;

import dagger.internal.Factory;

public final class PressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
