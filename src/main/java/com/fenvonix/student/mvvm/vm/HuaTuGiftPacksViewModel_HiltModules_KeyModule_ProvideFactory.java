/*
 * Dagger Factory for HuaTuGiftPacksViewModel's key-set entry; it always yields true from
 * KeyModule.provide(), boxed to Boolean by get().
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;

public final class HuaTuGiftPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HuaTuGiftPacksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * No null check is needed, since a primitive boolean cannot be null.
   */
  public static boolean provide() {
    return HuaTuGiftPacksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * create() returns this single instance, built on first access by class initialisation.
   */
  private static final class InstanceHolder {
    private static final HuaTuGiftPacksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HuaTuGiftPacksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
