/*
 * Supplies UserMineViewModel's key-set entry as a boxed Boolean. get and provide both defer to
 * KeyModule.provide, which always returns true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class UserMineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserMineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserMineViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the one stateless factory is created on the first call to create and reused
   * afterwards.
   */
  private static final class InstanceHolder {
    static final UserMineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
