/*
 * Exposes the LoginByMobileWithAuthCodeViewModel key from KeyModule as a Dagger Factory of String.
 * get() delegates to the static provide(), which null-checks the module's result. create() returns
 * one shared factory object.
 */
package com.fenvonix.student.mvvm.vm.login;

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
    // checkNotNullFromProvides raises NullPointerException for a null @Provides result. The
    // literal returned here is never null.
    return Preconditions.checkNotNullFromProvides(LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built when the JVM first initializes this class, which happens on the
   * first create() call.
   */
  private static final class InstanceHolder {
    private static final LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
