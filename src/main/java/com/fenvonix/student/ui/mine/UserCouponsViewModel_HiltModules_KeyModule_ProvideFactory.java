/*
 * Exposes KeyModule.provide() to Dagger as a Factory of String. create always returns one shared
 * instance, and both get() and the static provide() return the class-name string after
 * checkNotNullFromProvides confirms it is not null.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserCouponsViewModel_HiltModules.KeyModule.provide());
  }

  // The JVM creates INSTANCE only when create first touches this holder, and class initialization
  // runs once even if several threads call create together.
  private static final class InstanceHolder {
    private static final UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
