/*
 * Provides the key-set entry for TeacherBookListViewModel as a Factory<Boolean>. get() boxes
 * provide(), which forwards to KeyModule.provide() and returns true.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created lazily by the holder class.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherBookListViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherBookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
