/*
 * Wraps KeyModule's view model name in a Factory<String> for Dagger. One shared instance is
 * created on demand.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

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
    // Throws if the module returns null. The value is a constant, so this never fails here.
    return Preconditions.checkNotNullFromProvides(NeedEvaluationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Builds the single instance on first use of create(), relying on class initialization for
   * thread safety.
   */
  private static final class InstanceHolder {
    private static final NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeedEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
