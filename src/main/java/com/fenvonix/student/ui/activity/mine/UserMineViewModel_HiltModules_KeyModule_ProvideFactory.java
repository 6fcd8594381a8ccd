/*
 * Delivers UserMineViewModel's key string through a single shared Factory instance. get() and the
 * static provide() both return the module's string after a null check.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserMineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserMineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // The module method returning null would raise an exception here instead of adding null to the
    // set.
    return Preconditions.checkNotNullFromProvides(UserMineViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization creates the instance once, the first time create() runs.
   */
  private static final class InstanceHolder {
    private static final UserMineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserMineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
