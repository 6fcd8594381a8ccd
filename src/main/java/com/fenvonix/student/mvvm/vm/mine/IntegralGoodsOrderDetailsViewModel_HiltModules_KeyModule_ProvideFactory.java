/*
 * Wraps the IntegralGoodsOrderDetailsViewModel key from KeyModule as a Dagger Factory of String.
 * get() forwards to the static provide(), which null-checks the module's result. create() always
 * returns the same holder instance.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returned null. The
    // fixed literal it returns cannot be null.
    return Preconditions.checkNotNullFromProvides(IntegralGoodsOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is created once, when the JVM first initializes this class on a create()
   * call.
   */
  private static final class InstanceHolder {
    private static final IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
