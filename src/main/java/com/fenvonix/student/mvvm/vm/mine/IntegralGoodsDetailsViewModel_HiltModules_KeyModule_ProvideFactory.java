/*
 * Exposes the IntegralGoodsDetailsViewModel key string from KeyModule as a Dagger Factory. get()
 * and the static provide() return the null-checked value, and create() returns one shared factory.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown only for a null @Provides result. The constant here rules
    // that out.
    return Preconditions.checkNotNullFromProvides(IntegralGoodsDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this holder once, when create() first reads INSTANCE, with no locking
   * written in code.
   */
  private static final class InstanceHolder {
    private static final IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
