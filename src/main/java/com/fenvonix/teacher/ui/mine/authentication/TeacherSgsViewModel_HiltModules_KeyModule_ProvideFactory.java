/*
 * Supplies the key-set Boolean as a Dagger factory: get and provide both delegate to
 * KeyModule.provide, which returns true, and create returns one shared instance held in
 * InstanceHolder.
 */
package com.fenvonix.teacher.ui.mine.authentication;

import dagger.internal.Factory;

public final class TeacherSgsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherSgsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherSgsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built when InstanceHolder is first initialized, which is triggered from create.
   */
  private static final class InstanceHolder {
    static final TeacherSgsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherSgsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
