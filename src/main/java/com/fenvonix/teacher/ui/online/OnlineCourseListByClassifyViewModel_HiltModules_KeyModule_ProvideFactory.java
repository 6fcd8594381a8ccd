/*
 * Exposes the key-set value for OnlineCourseListByClassifyViewModel as a Factory of Boolean that
 * forwards to KeyModule.provide, so get always returns a boxed true.
 */
package com.fenvonix.teacher.ui.online;

import dagger.internal.Factory;

public final class OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return OnlineCourseListByClassifyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class keeps one shared factory and creates it lazily on the first create call.
   */
  private static final class InstanceHolder {
    static final OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new OnlineCourseListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
