/*
 * Dagger Factory returning the HaveEvaluationViewModel key string. The value comes from
 * KeyModule.provide() and is rejected if null.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // NullPointerException is thrown here on a null string; otherwise the value is returned
    // untouched.
    return Preconditions.checkNotNullFromProvides(HaveEvaluationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the shared instance is built once, on first use of create(), thread-safely.
   */
  private static final class InstanceHolder {
    private static final HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
