/*
 * A stateless factory that forwards to KeyModule.provide. create always returns the single
 * instance kept in InstanceHolder, and get boxes the boolean.
 */
package com.fenvonix.teacher.ui.mine.mall;

import dagger.internal.Factory;

public final class IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return IntegralGoodsDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is created only when create first loads this holder class, and class initialization
   * keeps that thread safe.
   */
  private static final class InstanceHolder {
    static final IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
