/*
 * Dagger Factory for the DigitalBookDetailsViewModel key string that KeyModule supplies. One
 * shared instance is created lazily through the holder class, and every value passes through
 * checkNotNullFromProvides.
 */
package com.fenvonix.student.ui.book.digital;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Holder idiom: INSTANCE is built when InstanceHolder is first loaded, with no locking here.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DigitalBookDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
