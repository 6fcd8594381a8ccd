/*
 * Supplies the key-set entry for CreateTeacherBooklistViewModel as a Factory<Boolean>. get() boxes
 * the result of provide(), which forwards to KeyModule.provide() and so returns true.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Returns one shared instance, created when InstanceHolder first loads.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CreateTeacherBooklistViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
