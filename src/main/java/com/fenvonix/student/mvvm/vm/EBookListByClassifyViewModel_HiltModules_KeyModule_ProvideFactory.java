/*
 * Hands out the EBookListByClassifyViewModel key string as a Dagger Factory. Both get() and
 * provide() read KeyModule.provide() and refuse a null result, and create() always returns the
 * same shared factory.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on a null value; otherwise it passes
    // the string through unchanged.
    return Preconditions.checkNotNullFromProvides(EBookListByClassifyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds INSTANCE on the first call to create(). JVM class initialisation makes this
   * happen exactly once, even across threads.
   */
  private static final class InstanceHolder {
    private static final EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
