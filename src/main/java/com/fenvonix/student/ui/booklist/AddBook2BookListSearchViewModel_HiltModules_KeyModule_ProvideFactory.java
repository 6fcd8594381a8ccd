/*
 * Adapts KeyModule.provide to Dagger's Factory of String. Both get and the static provide pass the
 * class-name key through Preconditions.checkNotNullFromProvides, which throws on null. create
 * always returns the shared instance from the nested holder class.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBook2BookListSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
