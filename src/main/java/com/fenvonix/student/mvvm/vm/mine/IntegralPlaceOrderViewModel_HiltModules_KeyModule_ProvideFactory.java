/*
 * Wraps the IntegralPlaceOrderViewModel key from KeyModule as a Dagger Factory of String. get()
 * delegates to the static provide(), and create() returns the single holder instance.
 */
package com.fenvonix.student.mvvm.vm.mine;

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
    // checkNotNullFromProvides throws NullPointerException for a null module result. The literal
    // returned here never is null.
    return Preconditions.checkNotNullFromProvides(IntegralPlaceOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM initializes INSTANCE once, the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
