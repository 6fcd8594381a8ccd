/*
 * Hands out the MessageReceiveSettingViewModel key string as a Dagger Factory, delegating to
 * KeyModule and rejecting null.
 */
package com.fenvonix.student.ui.mine;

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

  /**
   * Static, so generated code can fetch the key without creating a factory; it throws if the
   * module returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageReceiveSettingViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
