/*
 * Dagger factory for the key-set entry. get() returns true boxed from KeyModule.provide(), and
 * create() hands out one shared instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseCenterHelperViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM builds INSTANCE on first access to this holder, so the factory is created lazily and
   * only once.
   */
  private static final class InstanceHolder {
    static final CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
