/*
 * Supplies the key set entry for TeacherHomePageViewModel: get boxes the true that
 * KeyModule.provide returns, and create hands out one shared factory instance.
 */
package com.fenvonix.teacher.ui.homepage;

import dagger.internal.Factory;

public final class TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherHomePageViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create first touches it, through Java's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    static final TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
