/*
 * Dagger factory for the KeyModule entry: get and the static provide both return
 * KeyModule.provide's value, true.
 */
package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created on first use when the holder class initializes; the factory
    // keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EBookIndexViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
