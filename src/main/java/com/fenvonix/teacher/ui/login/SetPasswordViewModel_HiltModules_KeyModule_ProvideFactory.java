/*
 * Dagger factory for the Boolean key-set entry of SetPasswordViewModel; get boxes the value from
 * provide, which forwards to SetPasswordViewModel_HiltModules.KeyModule.provide.
 */
package com.fenvonix.teacher.ui.login;

import dagger.internal.Factory;

public final class SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SetPasswordViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Nested holder defers building the shared instance until create first reads it, relying on JVM
   * class initialization.
   */
  private static final class InstanceHolder {
    static final SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
