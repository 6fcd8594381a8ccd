/*
 * A factory with no state wrapping KeyModule.provide. create always returns the instance held in
 * InstanceHolder, and get boxes the module's boolean into a Boolean.
 */
package com.fenvonix.teacher.ui.mine.mall;

import dagger.internal.Factory;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegralGoodsOrderDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built on the first create call, and class initialization makes that
   * thread safe without explicit locking.
   */
  private static final class InstanceHolder {
    static final IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
