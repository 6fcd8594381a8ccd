/*
 * Hands out the coupon view model's key string through one shared, stateless Factory instance.
 * get() and the static provide() return the same value, and both pass it through a null check.
 */
package com.fenvonix.student.ui.activity.mine;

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
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(UserCouponsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built the first time create() touches this holder class, and JVM class
   * initialization runs only once even under concurrent first calls.
   */
  private static final class InstanceHolder {
    private static final UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCouponsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
