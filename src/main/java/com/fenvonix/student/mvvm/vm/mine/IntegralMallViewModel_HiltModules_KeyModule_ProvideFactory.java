/*
 * Exposes the IntegralMallViewModel key from KeyModule as a Dagger Factory of String. get() and
 * the static provide() return the same null-checked value, and create() hands back one shared
 * factory.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException only on a null @Provides result, which the constant literal
    // never produces.
    return Preconditions.checkNotNullFromProvides(IntegralMallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM builds INSTANCE once, on first access through create(), with no explicit locking.
   */
  private static final class InstanceHolder {
    private static final IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
