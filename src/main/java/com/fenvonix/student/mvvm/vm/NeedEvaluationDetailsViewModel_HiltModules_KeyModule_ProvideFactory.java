/*
 * One shared Dagger Factory that returns the NeedEvaluationDetailsViewModel key string from
 * KeyModule.provide(), with null rejected.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null return from the module throws NullPointerException here, so the key set never holds
    // null.
    return Preconditions.checkNotNullFromProvides(NeedEvaluationDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Initialised once on first create() call; JVM class initialisation makes this thread-safe.
   */
  private static final class InstanceHolder {
    private static final NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NeedEvaluationDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
