/*
 * Exposes KeyModule's marker as a Factory<Boolean>: get() boxes the true that provide() returns,
 * and create() returns one shared instance.
 */
package com.fenvonix.teacher.ui.book.style;

import dagger.internal.Factory;

public final class ApplyStyleBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ApplyStyleBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ApplyStyleBookViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder loads on the first create(), so the instance is created lazily and only once.
   */
  private static final class InstanceHolder {
    static final ApplyStyleBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ApplyStyleBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
