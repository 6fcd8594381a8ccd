/*
 * Supplies KeyModule's constant true to Dagger through one shared, stateless factory instance.
 */
package com.fenvonix.teacher.ui.press;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class PressSelect2ViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive into a Boolean, as the Factory interface requires.
    return provide();
  }

  public static PressSelect2ViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PressSelect2ViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the instance is built lazily on the first create call, and class initialization
  // makes that thread-safe.
  private static final class InstanceHolder {
    static final PressSelect2ViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressSelect2ViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
