/*
 * Dagger factory for the CourseClassAndTeacherTeamViewModel key-set entry. get() returns the boxed
 * true from KeyModule.provide(), and create() always returns the same instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class CourseClassAndTeacherTeamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseClassAndTeacherTeamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseClassAndTeacherTeamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM sets INSTANCE when this holder is first accessed, so the single factory is made lazily
   * and only once.
   */
  private static final class InstanceHolder {
    static final CourseClassAndTeacherTeamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseClassAndTeacherTeamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
