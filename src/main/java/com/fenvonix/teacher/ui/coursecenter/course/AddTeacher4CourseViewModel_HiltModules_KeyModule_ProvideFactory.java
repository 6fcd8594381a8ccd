/*
 * Exposes the KeyModule flag for AddTeacher4CourseViewModel as a Dagger factory. get() boxes the
 * boolean from provide(), which returns KeyModule.provide()'s constant true.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class AddTeacher4CourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddTeacher4CourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddTeacher4CourseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class defers building the one shared factory until create() first reads INSTANCE.
   */
  private static final class InstanceHolder {
    static final AddTeacher4CourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddTeacher4CourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
