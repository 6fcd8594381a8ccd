/*
 * A stateless Dagger factory whose get and provide both return KeyModule.provide, which is true;
 * create always returns the one shared instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalBookshelfViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds INSTANCE once, on first use, through class initialisation.
   */
  private static final class InstanceHolder {
    static final DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
