/*
 * Exposes KeyModule.provide() to Dagger as a String Factory. create returns a single shared
 * instance from a nested holder class, and get() and the static provide() both return the class
 * name after checkNotNullFromProvides rejects a null.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built the first time create loads this class, and the JVM runs that initialization
  // only once.
  private static final class InstanceHolder {
    private static final UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
