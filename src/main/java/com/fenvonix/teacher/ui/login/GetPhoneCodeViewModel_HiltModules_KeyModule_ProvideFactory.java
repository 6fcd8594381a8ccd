/*
 * Factory for GetPhoneCodeViewModel's key-set marker; get and provide return KeyModule's constant
 * true, and create always hands out the one instance held in InstanceHolder.
 */
package com.fenvonix.teacher.ui.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class GetPhoneCodeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean>
 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GetPhoneCodeViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GetPhoneCodeViewModel_HiltModules.KeyModule.provide();
  }

  // Created on first access through create.
  private static final class InstanceHolder {
    static final GetPhoneCodeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GetPhoneCodeViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
