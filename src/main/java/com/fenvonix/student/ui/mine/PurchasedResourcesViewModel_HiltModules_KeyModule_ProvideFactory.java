/*
 * Supplies, as a Dagger Factory, the String returned by
 * PurchasedResourcesViewModel_HiltModules.KeyModule.provide. The value passes through
 * checkNotNullFromProvides, so a null result fails at once instead of being injected.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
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

  // Lazy holder: the nested class loads, and INSTANCE is built, only on the first create() call.
  // Every later call shares that one stateless instance.
  private static final class InstanceHolder {
    private static final PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
