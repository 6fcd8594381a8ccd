/*
 * Dagger factory for the KeyModule key-set entry. get() and provide() both pass through to
 * KeyModule.provide(), which returns true. create() hands out one shared instance, built lazily
 * the first time the holder class is used.
 */
package com.fenvonix.student.ui.press;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PressHomepageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
