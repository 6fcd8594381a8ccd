/*
 * Exposes KeyModule's class-name string as a Dagger Factory, routing it through a check that
 * throws if provide returns null. The create method returns one shared instance held in
 * InstanceHolder, and the JVM builds that instance lazily when the holder class is first used.
 */
package com.fenvonix.student.mvvm.ui.press;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PressHomepageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
