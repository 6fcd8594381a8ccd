/*
 * Hands out the UserMineViewModel class name as a Dagger String Factory, using one lazily built
 * singleton factory.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserMineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than returning null if KeyModule.provide ever gives null.
    return Preconditions.checkNotNullFromProvides(UserMineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialization-on-demand holder: INSTANCE is created once, on first create().
   */
  private static final class InstanceHolder {
    private static final UserMineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
