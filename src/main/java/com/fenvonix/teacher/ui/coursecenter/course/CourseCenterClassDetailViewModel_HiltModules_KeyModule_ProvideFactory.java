/*
 * Exposes the KeyModule flag for CourseCenterClassDetailViewModel as a Dagger factory. get() boxes
 * the boolean from provide(), which delegates to KeyModule.provide() and so returns true.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseCenterClassDetailViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays creating the one shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
