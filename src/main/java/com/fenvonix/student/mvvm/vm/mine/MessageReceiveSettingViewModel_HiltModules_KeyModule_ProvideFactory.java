/*
 * Dagger factory that supplies MessageReceiveSettingViewModel's key string. Both get() and the
 * static provide() delegate to KeyModule.provide and pass its result through a null check.
 */
package com.fenvonix.student.mvvm.vm.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If KeyModule.provide returned null, this call would throw NullPointerException instead of
    // passing null on.
    return Preconditions.checkNotNullFromProvides(MessageReceiveSettingViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this class lazily and once, on the first create() call, so create() always
   * hands back the same instance.
   */
  private static final class InstanceHolder {
    private static final MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
