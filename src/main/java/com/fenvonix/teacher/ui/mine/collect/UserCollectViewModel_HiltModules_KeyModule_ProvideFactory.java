/*
 * A Dagger factory with no state around KeyModule.provide. Its get returns the module's boolean,
 * and create always hands back the one shared instance.
 */
package com.fenvonix.teacher.ui.mine.collect;

import dagger.internal.Factory;

public final class UserCollectViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static UserCollectViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return UserCollectViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: INSTANCE is built when create first touches this class, and class initialization
   * makes that thread safe.
   */
  private static final class InstanceHolder {
    static final UserCollectViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserCollectViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
