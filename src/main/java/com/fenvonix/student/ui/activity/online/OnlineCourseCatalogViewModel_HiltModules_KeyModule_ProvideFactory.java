/*
 * Exposes the catalog view model's key string as a Dagger factory held in one instance. Both get()
 * and provide() forward to KeyModule.provide() and pass the result through a not-null check first.
 */
package com.fenvonix.student.ui.activity.online;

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
    return Preconditions.checkNotNullFromProvides(OnlineCourseCatalogViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder class delays building the singleton until create() first reads it.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseCatalogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
