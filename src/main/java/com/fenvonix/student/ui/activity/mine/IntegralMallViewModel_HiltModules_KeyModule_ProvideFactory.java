/*
 * Exposes KeyModule.provide as a Dagger Factory of String. Both get and the static provide return
 * the key string after a check that fails if the module method returns null.
 */
package com.fenvonix.student.ui.activity.mine;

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
    return Preconditions.checkNotNullFromProvides(IntegralMallViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM creates INSTANCE only when create first touches this class, and
   * initializes it once.
   */
  private static final class InstanceHolder {
    private static final IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new IntegralMallViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
