/*
 * Returns the Boolean for SpecialPressViewModel's key-set entry by calling KeyModule.provide,
 * which yields true. The factory has no fields, so create hands back one shared instance, which
 * the holder class builds lazily on first access.
 */
package com.fenvonix.teacher.ui.press;

import dagger.internal.Factory;

public final class SpecialPressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SpecialPressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SpecialPressViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SpecialPressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SpecialPressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
