/*
 * Supplies PurchasedResourcesViewModel's key string from KeyModule.provide as a Dagger Factory.
 * create hands out one shared instance, which the holder class builds on first use. Each get or
 * provide call checks that the string is not null.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PurchasedResourcesViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
