/*
 * Exposes KeyModule.provide() to Dagger as a String Factory. create always returns one shared
 * instance, and get() and the static provide() return the class name after
 * checkNotNullFromProvides rejects a null.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class UserMineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserMineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(UserMineViewModel_HiltModules.KeyModule.provide());
  }

  // INSTANCE is built the first time create loads this holder, and the JVM performs that
  // initialization only once.
  private static final class InstanceHolder {
    private static final UserMineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
