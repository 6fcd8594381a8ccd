/*
 * Supplies the change-details view model's key string through one shared, stateless Factory
 * instance. get() delegates to the static provide(), which wraps the module call in a null check.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, checkNotNullFromProvides would throw here rather
    // than add null to the key set.
    return Preconditions.checkNotNullFromProvides(UserIntegralChangeDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class initializes lazily, so the instance exists only after the first create()
   * call, and all later calls return that same object.
   */
  private static final class InstanceHolder {
    private static final UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserIntegralChangeDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
