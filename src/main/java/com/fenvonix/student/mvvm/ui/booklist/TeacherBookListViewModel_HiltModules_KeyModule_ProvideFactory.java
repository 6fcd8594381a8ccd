/*
 * Dagger factory that supplies the key string. Both get and provide delegate to KeyModule.provide,
 * and create returns one shared instance.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  // Returns the same instance on every call. The holder class is loaded on first use, so the
  // instance is created lazily and thread-safely.
  public static TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(TeacherBookListViewModel_HiltModules.KeyModule.provide());
  }

  // Holds the single instance; see create.
  private static final class InstanceHolder {
    private static final TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
