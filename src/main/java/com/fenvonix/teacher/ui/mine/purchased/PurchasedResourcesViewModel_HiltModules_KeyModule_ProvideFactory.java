/*
 * Supplies PurchasedResourcesViewModel's key-set entry as a boxed Boolean. get and provide both
 * defer to KeyModule.provide, which always returns true.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import dagger.internal.Factory;

public final class PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PurchasedResourcesViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless factory is created on the first call to create, and every
   * later call returns that same instance.
   */
  private static final class InstanceHolder {
    static final PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
