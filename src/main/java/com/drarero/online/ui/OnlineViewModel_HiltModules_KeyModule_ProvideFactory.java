/*
 * Exposes the KeyModule flag as a Dagger Factory<Boolean>. get and provide both return
 * KeyModule.provide(). create hands out one shared instance, which InstanceHolder builds on first
 * access.
 */
package com.drarero.online.ui;

import dagger.internal.Factory;

public final class OnlineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final OnlineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
