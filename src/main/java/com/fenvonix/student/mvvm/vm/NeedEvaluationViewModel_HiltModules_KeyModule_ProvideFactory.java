/*
 * Shared Dagger Factory for the NeedEvaluationViewModel key string, read from KeyModule.provide()
 * and rejected if null.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown on a null result; a non-null string passes through as is.
    return Preconditions.checkNotNullFromProvides(NeedEvaluationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance create() returns is built lazily and once, guarded by class
   * initialisation.
   */
  private static final class InstanceHolder {
    private static final NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
