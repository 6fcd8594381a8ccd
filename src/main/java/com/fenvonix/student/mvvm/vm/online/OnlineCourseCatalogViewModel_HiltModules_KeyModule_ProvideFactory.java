/*
 * Serves OnlineCourseCatalogViewModel's class name from KeyModule.provide as a Dagger Factory
 * backed by one shared instance.
 */
package com.fenvonix.student.mvvm.vm.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method yields null, so callers never get null.
    return Preconditions.checkNotNullFromProvides(OnlineCourseCatalogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created once, the first time create() loads this holder.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
