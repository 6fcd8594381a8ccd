/*
 * Adapts KeyModule.provide to Dagger's Factory of String. Both get and the static provide return
 * the class-name key once Preconditions.checkNotNullFromProvides confirms it is not null. create
 * always yields the shared holder instance.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CreateTeacherBooklistViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CreateTeacherBooklistViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
