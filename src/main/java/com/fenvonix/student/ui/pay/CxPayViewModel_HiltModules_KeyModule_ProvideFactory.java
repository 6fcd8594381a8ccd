/*
 * Supplies KeyModule's class-name string as a Dagger Factory. create returns one shared instance
 * kept in a nested holder class, which is only loaded on first use. provide checks that the
 * module's result is not null before returning it.
 */
package com.fenvonix.student.ui.pay;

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
