/*
 * Wraps KeyModule.provide as a Dagger Factory of the key string, adding a null check and sharing
 * one stateless instance.
 */
package com.fenvonix.student.mvvm.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TestViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TestViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module method returns null, so null never enters the set.
    return Preconditions.checkNotNullFromProvides(TestViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Built on the first create call; JVM class initialization makes that thread safe.
     */
    private static final TestViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
