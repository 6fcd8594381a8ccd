/*
 * Dagger Factory handing out the OnlyShowBookDetailsViewModel key string from KeyModule.provide();
 * create() always returns one shared instance.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException for a null module result and otherwise
    // returns it.
    return Preconditions.checkNotNullFromProvides(OnlyShowBookDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder defers building INSTANCE until create() first touches it; class initialisation runs
   * exactly once.
   */
  private static final class InstanceHolder {
    private static final OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
