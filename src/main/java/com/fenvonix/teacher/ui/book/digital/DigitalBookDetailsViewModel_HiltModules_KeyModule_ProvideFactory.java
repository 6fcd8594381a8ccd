/*
 * Wraps KeyModule's constant true as a Dagger Factory of Boolean. create returns one shared
 * instance and get boxes the value from provide.
 */
package com.fenvonix.teacher.ui.book.digital;

import dagger.internal.Factory;

@SuppressWarnings("deprecation")
public final class DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalBookDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes this holder on first access, so there is exactly one instance and no
   * explicit locking.
   */
  private static final class InstanceHolder {
    static final DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
