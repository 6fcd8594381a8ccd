/*
 * Exposes KeyModule.provide() to Dagger as a String Factory. create hands out one shared instance
 * held in a nested class, and get() and the static provide() both return the class name after
 * checkNotNullFromProvides checks that it is not null.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserIntegralForRecordViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is created only when create first loads this holder, and the JVM runs that
  // initialization once.
  private static final class InstanceHolder {
    private static final UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralForRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
