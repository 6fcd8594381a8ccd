/*
 * Exposes TeacherBookListViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of String,
 * so the view model's key can join the set binding.
 */
package com.fenvonix.student.ui.activity.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module returns null, so get() never hands back null.
    return Preconditions.checkNotNullFromProvides(TeacherBookListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Lazy holder: class initialisation creates the one shared instance on the first create() call.
   */
  private static final class InstanceHolder {
    private static final TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
