/*
 * Dagger factory for the key-set entry of ChangePhoneNumberViewModel. get boxes the result of
 * provide, which calls KeyModule.provide and so always yields true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class ChangePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangePhoneNumberViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder creates the one shared instance when create first touches it.
   */
  private static final class InstanceHolder {
    static final ChangePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangePhoneNumberViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
