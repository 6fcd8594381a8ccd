/*
 * Exposes KeyModule.provide() as a Dagger Factory<String>; get() and the static provide() return
 * the view model's class name.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module returned null, checkNotNullFromProvides would throw a NullPointerException
    // here.
    return Preconditions.checkNotNullFromProvides(CourseCenterViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Loading this holder on the first create() call lets the JVM create the one instance lazily.
   */
  private static final class InstanceHolder {
    private static final CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
