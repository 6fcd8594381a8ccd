/*
 * Hands KeyModule's key-set entry to Dagger as a Factory of Boolean. get and provide both return
 * KeyModule.provide(), which is always true.
 */
package com.drarero.feature.epub.ui;

import dagger.internal.Factory;

public final class EpubBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpubBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // A single shared instance is created the first time InstanceHolder is loaded, on the first
    // create call.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpubBookClassifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final EpubBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpubBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
