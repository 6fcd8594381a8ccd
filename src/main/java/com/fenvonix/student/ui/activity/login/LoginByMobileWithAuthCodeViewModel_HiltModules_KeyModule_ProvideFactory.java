/*
 * Factory that supplies KeyModule's view-model key string; because it holds no state, create
 * returns one shared instance from a lazily loaded holder class.
 */
package com.fenvonix.student.ui.activity.login;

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
    // checkNotNullFromProvides throws if the provides method returns null, so this factory never
    // hands out null.
    return Preconditions.checkNotNullFromProvides(LoginByMobileWithAuthCodeViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LoginByMobileWithAuthCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
