/*
 * Serves the details view model's class-name key to Dagger from a single factory instance. get()
 * delegates to the static provide(), which reads KeyModule.provide() and applies a not-null check.
 */
package com.fenvonix.student.ui.activity.online;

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
    return Preconditions.checkNotNullFromProvides(OnlineCourseDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder is initialized lazily on first access from create(), so the singleton exists only
   * once it is needed.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
