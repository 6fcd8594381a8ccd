/*
 * Dagger factory for MainV2ViewModel's key-set entry. Its get() boxes the result of
 * KeyModule.provide(), which always returns true, and create() returns the single shared instance
 * from InstanceHolder.
 */
package com.fenvonix.teacher.ui;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class MainV2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MainV2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MainV2ViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final MainV2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MainV2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
