/*
 * Supplies the CxPayViewModel key string as a Dagger Factory. get() and the static provide() both
 * return KeyModule.provide() after a not-null check. create() returns one shared instance, built
 * on first use through the holder class.
 */
package com.fenvonix.student.ui.activity.pay;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CxPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CxPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CxPayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CxPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CxPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
