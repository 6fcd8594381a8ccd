/*
 * Provides the OnlineCourseIndexViewModel class name through a Dagger String Factory, handing out
 * one shared instance from create().
 */
package com.fenvonix.student.mvvm.vm.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the @Provides method returns null, so get() never returns null.
    return Preconditions.checkNotNullFromProvides(OnlineCourseIndexViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is built lazily and once, when create() first reaches this holder.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
