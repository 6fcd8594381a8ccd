/*
 * Dagger Factory that returns KeyModule's constant true for OnlyShowBookDetailsViewModel. Unlike
 * the string key factories, it returns the value with no null check, and get boxes it to Boolean.
 * One shared instance comes from the lazy holder class.
 */
package com.fenvonix.student.ui.book.paper;

import dagger.internal.Factory;

public final class OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlyShowBookDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlyShowBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
