/*
 * Serves KeyModule's key string through a Dagger Factory and null-checks it on every request.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same instance, created the first time InstanceHolder is touched; sharing
   * one instance is fine because the factory has no fields.
   */
  public static MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MessageCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MessageCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
