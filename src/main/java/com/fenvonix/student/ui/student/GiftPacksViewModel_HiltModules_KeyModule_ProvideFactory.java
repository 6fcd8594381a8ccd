/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared through one instance that the
 * holder class creates on the first create call.
 */
package com.fenvonix.student.ui.student;

import dagger.internal.Factory;

public final class GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return GiftPacksViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialisation builds INSTANCE once, and only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GiftPacksViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
