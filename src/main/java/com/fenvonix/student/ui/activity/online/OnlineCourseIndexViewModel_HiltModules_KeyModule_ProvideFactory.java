/*
 * Provides the index view model's key string to Dagger through one shared factory. get() and
 * provide() both return KeyModule.provide() after a not-null check.
 */
package com.fenvonix.student.ui.activity.online;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(OnlineCourseIndexViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder idiom builds INSTANCE the first time create() reads it.
   */
  private static final class InstanceHolder {
    private static final OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
