/*
 * Supplies KeyModule's name string as a Dagger Factory. create returns one shared instance, built
 * lazily by the holder class. provide throws NullPointerException if the module method returns
 * null.
 */
package com.fenvonix.student.ui.activity.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EBookIndexViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
