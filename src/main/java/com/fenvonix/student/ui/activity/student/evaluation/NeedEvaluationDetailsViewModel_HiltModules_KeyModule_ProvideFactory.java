/*
 * Exposes KeyModule's view model name to Dagger as a Factory<String>. One instance, created
 * lazily, is shared by all callers.
 */
package com.fenvonix.student.ui.activity.student.evaluation;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Always returns the same holder instance, never a new object.
   */
  public static NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null. It returns a constant, so the check passes.
    return Preconditions.checkNotNullFromProvides(NeedEvaluationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the single instance on first use, with class initialization making that
   * thread-safe.
   */
  private static final class InstanceHolder {
    private static final NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
