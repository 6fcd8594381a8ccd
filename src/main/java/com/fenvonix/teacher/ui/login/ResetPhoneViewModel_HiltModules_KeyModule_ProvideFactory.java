/*
 * Factory for ResetPhoneViewModel's key-set marker: get and provide forward to KeyModule.provide's
 * constant true, and create returns the single holder instance.
 */
package com.fenvonix.teacher.ui.login;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean>
 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResetPhoneViewModel_HiltModules.KeyModule.provide();
  }

  // Holder pattern: built once, on the first create call.
  private static final class InstanceHolder {
    static final ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
