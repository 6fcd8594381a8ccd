/*
 * Adapts KeyModule.provide to a Dagger Factory of String. Both get and the static provide return
 * the key string, passed through a check that throws if the module method gives null.
 */
package com.fenvonix.student.ui.activity.mine;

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
    return Preconditions.checkNotNullFromProvides(IntegralPlaceOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is built once, lazily, when create first loads this nested class.
   */
  private static final class InstanceHolder {
    private static final IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
