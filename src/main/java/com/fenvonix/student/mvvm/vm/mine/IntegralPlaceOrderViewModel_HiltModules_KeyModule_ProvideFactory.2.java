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
    // Fails with NullPointerException if the key method returns null, so a null key never enters
    // the set.
    return Preconditions.checkNotNullFromProvides(IntegralPlaceOrderViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building the single shared instance until create() first runs, and class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralPlaceOrderViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
