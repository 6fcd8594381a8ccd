/*
 * Dagger Factory supplying the view-model key string from KeyModule.provide(). create() returns
 * one shared instance held in a nested holder class, which is initialized on first access, and
 * provide() checks that the value is non-null before returning it.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntegralGoodsDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    static final IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralGoodsDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
