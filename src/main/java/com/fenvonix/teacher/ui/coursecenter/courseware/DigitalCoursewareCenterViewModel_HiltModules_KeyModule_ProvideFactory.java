/*
 * Exposes KeyModule.provide to Dagger as a Factory of Boolean: get and the static provide both
 * return true, and create always hands back one shared instance.
 */
package com.fenvonix.teacher.ui.coursecenter.courseware;

import dagger.internal.Factory;

public final class DigitalCoursewareCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static DigitalCoursewareCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return DigitalCoursewareCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The nested holder is initialized once, on the first call to create, so every later call
   * returns the same INSTANCE.
   */
  private static final class InstanceHolder {
    static final DigitalCoursewareCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalCoursewareCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
