/*
 * Supplies KeyModule's name string as a Dagger Factory. create returns one shared instance, built
 * lazily on first use by the holder class. provide throws NullPointerException if the module
 * method returns null.
 */
package com.fenvonix.student.ui.activity.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EBookListByClassifyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
