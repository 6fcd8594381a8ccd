/*
 * Adapts KeyModule.provide() to a Dagger Factory<Boolean>; get() delegates to the static
 * provide(), which always yields true.
 */
package com.fenvonix.student.ui.coursecenter.student;

import dagger.internal.Factory;

public final class StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentCourseCenterHelperViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class loads on the first create() call, so the JVM builds the one instance lazily.
   */
  private static final class InstanceHolder {
    private static final StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
