/*
 * Exposes the key string from KeyModule through a Dagger Factory; create hands out one shared
 * instance, since the factory holds no state.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(IntegralPlaceOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialized only on first access.
   */
  private static final class InstanceHolder {
    private static final IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
