package com.fenvonix.teacher.ui.common;

import dagger.internal.Factory;

/**
 * Wraps WebPageViewModel's key-set marker as a Factory of Boolean. The get method boxes provide,
 * which calls KeyModule.provide and so always returns true.
 */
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
   * Builds the one shared factory lazily, on first use of create.
   */
  private static final class InstanceHolder {
    static final WebPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WebPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
