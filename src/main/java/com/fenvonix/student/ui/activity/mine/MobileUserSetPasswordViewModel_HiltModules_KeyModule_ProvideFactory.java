/*
 * Adapts KeyModule.provide to a Dagger Factory of String. Both get and the static provide return
 * the key string, passed through a check that throws if the module method produces null.
 */
package com.fenvonix.student.ui.activity.mine;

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
   * Holder idiom: INSTANCE comes into being lazily and only once, when create first triggers
   * initialization of this class.
   */
  private static final class InstanceHolder {
    private static final MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MobileUserSetPasswordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
