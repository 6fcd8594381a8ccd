/*
 * Dagger factory for KeyModule's constant true marker: get and provide both forward to
 * KeyModule.provide, and create returns one shared instance.
 */
package com.fenvonix.teacher.ui.liveroom;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LiveViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean>
 {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LiveViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LiveViewModel_HiltModules.KeyModule.provide();
  }

  // Holder class builds the instance on the first create call; class initialization makes this
  // thread-safe.
  private static final class InstanceHolder {
    static final LiveViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LiveViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
