/*
 * Wraps SelectTeacherSystemCourseViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean>,
 * so get() yields a boxed true. create() hands out one shared instance, held in a holder class
 * that is initialized lazily.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class SelectTeacherSystemCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectTeacherSystemCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectTeacherSystemCourseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectTeacherSystemCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectTeacherSystemCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
