/*
 * Supplies the KeyModule flag as a Factory. get() boxes the primitive from provide(), which
 * forwards to KeyModule.provide() and so yields true.
 */
package com.fenvonix.teacher.ui.courseresource;

import dagger.internal.Factory;

public final class CourseResourceSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CourseResourceSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CourseResourceSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the JVM builds the single INSTANCE when create() first touches this class, and
   * class initialisation makes that thread-safe.
   */
  private static final class InstanceHolder {
    static final CourseResourceSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseResourceSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
