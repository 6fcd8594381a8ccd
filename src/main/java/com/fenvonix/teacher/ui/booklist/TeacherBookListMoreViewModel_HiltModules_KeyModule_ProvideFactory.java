/*
 * Exposes the key-set entry for TeacherBookListMoreViewModel as a Factory<Boolean>. get() boxes
 * provide(), which delegates to KeyModule.provide() and so yields true.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Hands out a single instance, built lazily when InstanceHolder loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TeacherBookListMoreViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TeacherBookListMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
