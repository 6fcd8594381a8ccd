/*
 * Dagger factory for the CourseHomeworkOrExamViewModel key-set entry. get() boxes the true from
 * KeyModule.provide(), and create() returns a single shared instance.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class CourseHomeworkOrExamViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseHomeworkOrExamViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseHomeworkOrExamViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM initializes INSTANCE on the holder's first access, so the factory is built lazily and
   * once.
   */
  private static final class InstanceHolder {
    static final CourseHomeworkOrExamViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseHomeworkOrExamViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
