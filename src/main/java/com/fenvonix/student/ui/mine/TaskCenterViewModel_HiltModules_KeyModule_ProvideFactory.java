/*
 * Exposes TaskCenterViewModel_HiltModules.KeyModule.provide as a Dagger Factory of String.
 * checkNotNullFromProvides turns a null result into an immediate failure.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TaskCenterViewModel_HiltModules.KeyModule.provide());
  }

  // Lazy holder: the shared stateless instance returned by create is built only when this nested
  // class first loads.
  private static final class InstanceHolder {
    private static final TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TaskCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
