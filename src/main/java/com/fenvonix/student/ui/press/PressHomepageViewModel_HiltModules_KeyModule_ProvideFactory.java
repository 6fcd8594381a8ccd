package com.fenvonix.student.ui.press;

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

  // The factory holds no state, so a single shared instance from a lazily loaded holder class is
  // returned.
  public static PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws a NullPointerException if the module's provide method returns null.
    return Preconditions.checkNotNullFromProvides(PressHomepageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PressHomepageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
