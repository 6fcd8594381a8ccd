package com.fenvonix.student.ui.homepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Stateless factory for the key string, so one shared instance serves every caller.
 */
public final class StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Fails with an exception if provide returns null.
    return Preconditions.checkNotNullFromProvides(StudentHomePageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class defers creating the instance until the first create call.
   */
  private static final class InstanceHolder {
    private static final StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
