/*
 * Wraps KeyModule's key string in a stateless Dagger Factory whose get simply delegates to the
 * static provide.
 */
package com.fenvonix.student.ui.mine;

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

  /**
   * checkNotNullFromProvides throws if the module returns null, so callers never receive a null
   * key.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(IntegralMallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Built lazily, only once.
   */
  private static final class InstanceHolder {
    private static final IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
