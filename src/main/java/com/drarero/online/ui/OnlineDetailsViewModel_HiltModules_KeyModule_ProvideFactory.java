/*
 * Factory for KeyModule's boolean entry. create returns one shared instance kept in a nested
 * holder class, and get and provide both forward to KeyModule.provide.
 */
package com.drarero.online.ui;

import dagger.internal.Factory;

public final class OnlineDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the instance until create first touches it.
   */
  private static final class InstanceHolder {
    static final OnlineDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
