/*
 * Provides the MobileUserSetPasswordViewModel key string through a stateless Dagger Factory that
 * delegates to KeyModule and null-checks the result.
 */
package com.fenvonix.student.ui.mine;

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
    return Preconditions.checkNotNullFromProvides(MobileUserSetPasswordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared instance is built on the first create call, and JVM class
   * initialization makes that thread-safe.
   */
  private static final class InstanceHolder {
    private static final MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
