/*
 * Wraps KeyModule.provide() for NewBookRecommendViewModel as a Dagger Factory of String. Both
 * get() and the static provide() return the checked key, and create() always returns the single
 * holder instance.
 */
package com.fenvonix.student.mvvm.vm.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException only if the module method returned null, which its constant
    // literal cannot.
    return Preconditions.checkNotNullFromProvides(NewBookRecommendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initializes this nested class lazily on first access to INSTANCE, so one factory
   * object exists with no locking code.
   */
  private static final class InstanceHolder {
    private static final NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
