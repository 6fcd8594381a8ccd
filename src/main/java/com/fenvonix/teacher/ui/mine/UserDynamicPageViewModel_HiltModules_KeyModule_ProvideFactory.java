/*
 * Supplies UserDynamicPageViewModel's key-set entry as a boxed Boolean. Both get and provide defer
 * to KeyModule.provide, which always returns true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class UserDynamicPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserDynamicPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserDynamicPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the stateless factory instance is created once, on the first call to create, and
   * is shared afterwards.
   */
  private static final class InstanceHolder {
    static final UserDynamicPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserDynamicPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
