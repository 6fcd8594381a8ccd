/*
 * Dagger factory for the CourseCenterViewModel key-set entry. get() boxes the true returned by
 * KeyModule.provide(), and create() returns one shared instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE on first use of this holder, so the factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    static final CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
