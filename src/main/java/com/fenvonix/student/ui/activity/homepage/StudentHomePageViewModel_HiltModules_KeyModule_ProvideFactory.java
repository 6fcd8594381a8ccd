/*
 * Supplies the StudentHomePageViewModel key string through Dagger's Factory interface. Because the
 * factory holds no state, create() returns a single shared instance.
 */
package com.fenvonix.student.ui.activity.homepage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // InstanceHolder loads on the first create() call, so the class loader builds the singleton
    // lazily and without explicit locking.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module's provide() ever returns null.
    return Preconditions.checkNotNullFromProvides(StudentHomePageViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentHomePageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
