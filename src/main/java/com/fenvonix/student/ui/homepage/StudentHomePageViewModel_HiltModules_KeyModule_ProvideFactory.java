/*
 * Supplies the view model's key flag. get and provide both delegate to KeyModule.provide, which
 * returns true.
 */
package com.fenvonix.student.ui.homepage;

import dagger.internal.Factory;

/**
 * Stateless factory for the key flag, so one shared instance serves every caller.
 */
public final class StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns the one shared factory. The JVM builds InstanceHolder, and so INSTANCE, only when
    // create first touches it.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentHomePageViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    private static final StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
