/*
 * Supplies KeyModule's view-model key string; the factory holds no state, so create returns one
 * shared instance from a lazily loaded holder.
 */
package com.fenvonix.student.ui.activity.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide returns null.
    return Preconditions.checkNotNullFromProvides(ResetPhoneViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResetPhoneViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
