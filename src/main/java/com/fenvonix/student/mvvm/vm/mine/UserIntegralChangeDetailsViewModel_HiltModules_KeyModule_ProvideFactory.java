/*
 * Dagger factory that returns UserIntegralChangeDetailsViewModel's key string. get() and the
 * static provide() both delegate to KeyModule.provide and pass its result through a null check.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method yields null.
    return Preconditions.checkNotNullFromProvides(UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: INSTANCE is initialized once, lazily, on the first create() call, and is shared
   * by every caller.
   */
  private static final class InstanceHolder {
    private static final UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
