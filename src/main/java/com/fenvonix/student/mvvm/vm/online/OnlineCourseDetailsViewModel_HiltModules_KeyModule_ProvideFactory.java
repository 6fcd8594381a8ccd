/*
 * Exposes the OnlineCourseDetailsViewModel class name as a Dagger String Factory, reusing one
 * instance made on demand.
 */
package com.fenvonix.student.mvvm.vm.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from KeyModule.provide causes an exception here instead of a null result.
    return Preconditions.checkNotNullFromProvides(OnlineCourseDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder makes INSTANCE lazily, once, on first create().
   */
  private static final class InstanceHolder {
    private static final OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
