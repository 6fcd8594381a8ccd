/*
 * Provides the details view model key string to Dagger through a single shared Factory instance.
 * Calls to get and to the static provide both yield KeyModule's constant after it passes a
 * non-null check.
 */
package com.fenvonix.student.ui.online;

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
    // Dagger's check rejects a null from the module method by throwing, rather than passing null
    // along.
    return Preconditions.checkNotNullFromProvides(OnlineCourseDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: INSTANCE is built on first access to create, and JVM class loading makes that
   * initialization safe across threads.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
