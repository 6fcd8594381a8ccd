/*
 * Exposes the TextbookSearchV2ViewModel KeyModule boolean to Dagger as a Factory<Boolean>.
 * create() returns one instance held in a lazily initialized holder.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;

public final class TextbookSearchV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // The primitive boolean from provide() is autoboxed to Boolean here. Because a primitive can't
    // be null, no null check is made.
    return provide();
  }

  public static TextbookSearchV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TextbookSearchV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final TextbookSearchV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextbookSearchV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
