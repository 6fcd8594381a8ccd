/*
 * Exposes KeyModule.provide() to Dagger as a String Factory. create always returns one shared
 * instance, and get() and the static provide() return the class name after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserSignInViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created only when create first touches this holder, and class initialization runs
  // once even under concurrent calls.
  private static final class InstanceHolder {
    private static final UserSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
