/*
 * Hands the list-by-classify view model's key string to Dagger through a single shared factory
 * instance. Both get() and the static provide() call KeyModule.provide() and pass the result
 * through a not-null check.
 */
package com.fenvonix.student.ui.activity.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnlineCourseListByClassifyViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The nested holder delays creating the shared instance until create() first accesses it.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
