/*
 * Wraps WebPageViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean, so the
 * key-set marker can be requested like other bindings. get() boxes the true it returns.
 */
package com.fenvonix.teacher.ui;

import dagger.internal.Factory;

public final class WebPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WebPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WebPageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Class initialization on the first create() call builds the single shared instance.
   */
  private static final class InstanceHolder {
    static final WebPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
