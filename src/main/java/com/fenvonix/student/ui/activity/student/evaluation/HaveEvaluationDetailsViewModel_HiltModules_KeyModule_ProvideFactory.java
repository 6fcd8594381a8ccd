/*
 * Exposes KeyModule's view model name to Dagger as a Factory<String>. All callers of create()
 * share one lazily built instance.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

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
    // Fails if the module returns null. It returns a constant, so the check always passes here.
    return Preconditions.checkNotNullFromProvides(HaveEvaluationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class builds the single instance on first use of create(). Java class
   * initialization makes that step thread-safe.
   */
  private static final class InstanceHolder {
    private static final HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
