/*
 * Wraps KeyModule's name string as a Dagger Factory. create returns one shared instance held in a
 * nested holder class, which the JVM initializes on first use. provide throws NullPointerException
 * if KeyModule ever returns null.
 */
package com.fenvonix.student.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
