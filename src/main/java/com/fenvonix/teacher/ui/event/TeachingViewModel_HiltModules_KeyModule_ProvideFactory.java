/*
 * Single-instance Dagger factory for TeachingViewModel's key-set flag. get boxes the boolean that
 * KeyModule.provide returns.
 */
package com.fenvonix.teacher.ui.event;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeachingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeachingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeachingViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays building the one shared factory until create is first called.
  private static final class InstanceHolder {
    static final TeachingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeachingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
