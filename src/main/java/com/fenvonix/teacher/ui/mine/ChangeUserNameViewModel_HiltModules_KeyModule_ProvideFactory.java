/*
 * Dagger factory that serves the key-set Boolean for ChangeUserNameViewModel. get boxes provide,
 * which delegates to KeyModule.provide and therefore returns true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class ChangeUserNameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ChangeUserNameViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeUserNameViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class builds the single shared factory on first use by create.
   */
  private static final class InstanceHolder {
    static final ChangeUserNameViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeUserNameViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
