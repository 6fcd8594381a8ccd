/*
 * Dagger factory for UserCouponsViewModel's key string. get() and the static provide() both return
 * KeyModule's value and reject null.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returned null, this call would throw NullPointerException.
    return Preconditions.checkNotNullFromProvides(UserCouponsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the JVM builds INSTANCE once, when create() first touches this class.
   */
  private static final class InstanceHolder {
    private static final UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
