/*
 * Supplies KeyModule's key string as a Dagger Factory; get and the static provide both return it
 * after a null check that throws on null.
 */
package com.fenvonix.student.ui.mine;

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
    return Preconditions.checkNotNullFromProvides(IntegralGoodsOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Created lazily on the first create call, and class initialization makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
