/*
 * Wraps KeyModule.provide for OnlineCourseAllClassifyViewModel in a Dagger String Factory and
 * shares one factory instance across all create() calls.
 */
package com.fenvonix.student.mvvm.vm.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if provide() returns null, so get() never passes null on.
    return Preconditions.checkNotNullFromProvides(OnlineCourseAllClassifyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder idiom: the JVM builds INSTANCE once, on first access from create().
   */
  private static final class InstanceHolder {
    private static final OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
