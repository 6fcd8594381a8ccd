/*
 * Dagger factory for the KeyModule entry: get and the static provide both return what
 * KeyModule.provide gives, which is true.
 */
package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One shared instance, created on first use when the holder class initializes; the factory
    // keeps no state.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EBookClassifyViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
