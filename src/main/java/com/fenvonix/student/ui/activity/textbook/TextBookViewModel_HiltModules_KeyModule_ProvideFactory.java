/*
 * Supplies the view model key string from KeyModule through Dagger's Factory interface, with one
 * shared factory instance.
 */
package com.fenvonix.student.ui.activity.textbook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The nested holder class is initialized only on first access, so the singleton is created
    // lazily.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Dagger's check throws if the provides method returns null.
    return Preconditions.checkNotNullFromProvides(TextBookViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final TextBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
