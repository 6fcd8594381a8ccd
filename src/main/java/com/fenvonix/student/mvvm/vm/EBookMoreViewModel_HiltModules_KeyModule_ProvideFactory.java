/*
 * Dagger Factory for the EBookMoreViewModel key string; it reads KeyModule.provide() and rejects
 * null.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null result from provide() raises NullPointerException here; a non-null one is returned as
    // is.
    return Preconditions.checkNotNullFromProvides(EBookMoreViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: the one instance returned by create() is built on first access, once and
   * thread-safely.
   */
  private static final class InstanceHolder {
    private static final EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
