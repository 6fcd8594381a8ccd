/*
 * Returns UserSignInViewModel's class name from KeyModule.provide through a Dagger Factory that
 * exists as a single shared instance.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Null from the @Provides method raises an exception here.
    return Preconditions.checkNotNullFromProvides(UserSignInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily and once, when create() first loads this holder.
   */
  private static final class InstanceHolder {
    private static final UserSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
