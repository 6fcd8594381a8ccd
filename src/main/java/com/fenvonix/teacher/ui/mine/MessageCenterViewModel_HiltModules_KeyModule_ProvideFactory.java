/*
 * Dagger factory for the key-set Boolean of MessageCenterViewModel. get boxes provide, which
 * delegates to KeyModule.provide and so returns true.
 */
package com.fenvonix.teacher.ui.mine;

import dagger.internal.Factory;

public final class MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MessageCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder defers creating the single shared factory until create first reads it.
   */
  private static final class InstanceHolder {
    static final MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
