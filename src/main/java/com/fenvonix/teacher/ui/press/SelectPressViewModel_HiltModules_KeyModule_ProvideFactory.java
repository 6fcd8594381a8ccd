/*
 * Produces the Boolean for SelectPressViewModel's key-set entry by forwarding to
 * KeyModule.provide, which returns true. The factory keeps no state, so create returns a single
 * shared instance, created by the holder class the first time it is used.
 */
package com.fenvonix.teacher.ui.press;

import dagger.internal.Factory;

public final class SelectPressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectPressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectPressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectPressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectPressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
