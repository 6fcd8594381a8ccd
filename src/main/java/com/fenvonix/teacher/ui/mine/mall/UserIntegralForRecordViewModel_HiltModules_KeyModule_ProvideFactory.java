/*
 * Wraps KeyModule's constant true in a Dagger Factory: create returns one shared instance built by
 * a lazily loaded holder class, and get boxes provide's result, taken from KeyModule.provide.
 */
package com.fenvonix.teacher.ui.mine.mall;

import dagger.internal.Factory;

public final class UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserIntegralForRecordViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
