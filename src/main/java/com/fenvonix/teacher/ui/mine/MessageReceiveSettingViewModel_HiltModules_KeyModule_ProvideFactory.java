/*
 * Dagger factory for MessageReceiveSettingViewModel's key-set entry. get boxes the primitive from
 * provide, which forwards to KeyModule.provide and thus always yields true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageReceiveSettingViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder builds the one shared factory only when create first touches it.
   */
  private static final class InstanceHolder {
    static final MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageReceiveSettingViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
