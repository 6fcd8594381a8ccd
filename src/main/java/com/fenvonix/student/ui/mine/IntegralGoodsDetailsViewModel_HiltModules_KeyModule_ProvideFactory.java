/*
 * Supplies KeyModule's ViewModel key string as a Dagger factory, using one shared instance.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The holder class creates its instance on first use; the factory has no state, so one
    // instance serves every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null instead of passing the null on.
    return Preconditions.checkNotNullFromProvides(IntegralGoodsDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
