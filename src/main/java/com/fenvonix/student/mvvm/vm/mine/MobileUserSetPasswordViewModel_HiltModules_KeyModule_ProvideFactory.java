/*
 * Dagger factory that returns MobileUserSetPasswordViewModel's key string. get() and the static
 * provide() both take KeyModule's value and reject null.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides raises NullPointerException if the module method yields null.
    return Preconditions.checkNotNullFromProvides(MobileUserSetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built once, when create() first touches this class, and is shared
   * after that.
   */
  private static final class InstanceHolder {
    private static final MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
