/*
 * Supplies the view model key string from KeyModule to Dagger as a Factory. create returns one
 * shared instance, which is built when the holder class is first used. get delegates to provide,
 * which rejects a null result.
 */
package com.fenvonix.student.ui.activity.coursecenter.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentCourseCenterHelperViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentCourseCenterHelperViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
