/*
 * Returns UserSignInViewModel's key string through one stateless Factory instance. get() delegates
 * to the static provide(), which null-checks the module's value.
 */
package com.fenvonix.student.ui.activity.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserSignInViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static UserSignInViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws rather than returns if the module method ever produces null.
    return Preconditions.checkNotNullFromProvides(UserSignInViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The lone instance is created lazily on the first create() call and then reused.
   */
  private static final class InstanceHolder {
    private static final UserSignInViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new UserSignInViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
