/*
 * Exposes KeyModule's name string as a Dagger Factory. create hands out one shared instance from a
 * lazily loaded holder class, and provide throws NullPointerException if the module returns null.
 */
package com.fenvonix.student.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ResetPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
