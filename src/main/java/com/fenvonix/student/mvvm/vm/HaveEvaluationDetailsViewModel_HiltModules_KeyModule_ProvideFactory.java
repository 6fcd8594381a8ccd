/*
 * Serves the HaveEvaluationDetailsViewModel key string through a single shared Dagger Factory.
 * get() and provide() both read KeyModule.provide() and fail on null.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module returns null, so a null
    // key never reaches the set.
    return Preconditions.checkNotNullFromProvides(HaveEvaluationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * INSTANCE is created on the first create() call; class initialisation guarantees one instance
   * across threads.
   */
  private static final class InstanceHolder {
    private static final HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
