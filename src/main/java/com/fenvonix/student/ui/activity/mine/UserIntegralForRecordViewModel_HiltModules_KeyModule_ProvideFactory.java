/*
 * Exposes the for-record view model's key string through one reusable Factory instance. Both get()
 * and the static provide() return the module's value after a null check.
 */
package com.fenvonix.student.ui.activity.mine;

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
    // checkNotNullFromProvides turns a null from the module into an exception here, so the set
    // only ever holds non-null keys.
    return Preconditions.checkNotNullFromProvides(UserIntegralForRecordViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * The nested holder delays building the instance until create() first reads it, and each later
     * call reuses that one object.
     */
    private static final UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
