/*
 * Wraps KeyModule's view model name in a Factory<String> for Dagger. One shared instance is built
 * on demand.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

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
    // Throws if the module returns null. The module returns a constant, so this never triggers.
    return Preconditions.checkNotNullFromProvides(HaveEvaluationViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Creates the single instance on first use of create(), relying on class initialization for
   * thread safety.
   */
  private static final class InstanceHolder {
    private static final HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveEvaluationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
