/*
 * Dagger factory whose get always yields true, taken from KeyModule.provide, and whose create
 * returns one shared instance.
 */
package com.fenvonix.student.ui.student.evaluation;

import dagger.internal.Factory;

public final class HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return HaveEvaluationDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM creates INSTANCE lazily on first use of create, with no explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HaveEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
