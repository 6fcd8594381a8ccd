/*
 * Provides the TeacherHomePageViewModel key string as a Factory<String>. It uses one
 * holder-created instance, and null results are rejected.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TeacherHomePageViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder creates the shared factory once, when create() first runs.
   */
  private static final class InstanceHolder {
    private static final TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
