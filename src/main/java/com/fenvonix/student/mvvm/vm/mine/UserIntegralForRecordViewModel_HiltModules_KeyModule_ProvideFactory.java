/*
 * Exposes KeyModule's class-name String as a Dagger Factory through one shared instance.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the @Provides method returns null, so get() never yields
    // null.
    return Preconditions.checkNotNullFromProvides(UserIntegralForRecordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first reads it, and class initialization
   * builds it once.
   */
  private static final class InstanceHolder {
    private static final UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
