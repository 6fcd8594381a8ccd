/*
 * Dagger factory for PurchasedResourcesViewModel's key string. get() and the static provide() both
 * return KeyModule's value after a null check.
 */
package com.fenvonix.student.mvvm.vm.mine;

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
    // Throws NullPointerException if KeyModule.provide returns null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(PurchasedResourcesViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily and exactly once, and create() returns it every
   * time.
   */
  private static final class InstanceHolder {
    private static final PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PurchasedResourcesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
