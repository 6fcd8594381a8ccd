/*
 * Stateless Factory<Boolean> for the UserCouponsViewModel key-set marker: get boxes the result of
 * KeyModule.provide, and create returns one shared instance.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder-class idiom defers building INSTANCE until create first runs.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCouponsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
