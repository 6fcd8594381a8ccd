/*
 * Adapts KeyModule.provide to Dagger's Factory of String. get calls the static provide, which
 * checks the class-name key with Preconditions.checkNotNullFromProvides. create returns the one
 * instance held by the nested holder class.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
