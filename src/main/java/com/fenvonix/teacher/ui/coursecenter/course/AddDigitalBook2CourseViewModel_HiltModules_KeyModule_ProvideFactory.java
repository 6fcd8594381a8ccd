/*
 * Supplies the key set entry's boolean through Dagger's Factory interface by delegating to
 * KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.coursecenter.course;

import dagger.internal.Factory;

public final class AddDigitalBook2CourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static AddDigitalBook2CourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddDigitalBook2CourseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers creating the single shared factory until create first runs; JVM class initialization
   * makes that creation happen once.
   */
  private static final class InstanceHolder {
    static final AddDigitalBook2CourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddDigitalBook2CourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
