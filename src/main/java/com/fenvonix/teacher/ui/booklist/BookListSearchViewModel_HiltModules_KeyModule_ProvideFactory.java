/*
 * Adapts KeyModule's marker for BookListSearchViewModel to Factory<Boolean>. get() boxes the true
 * that provide() returns, and create() returns one shared instance.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

public final class BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookListSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Loaded on the first create(), this holder builds the single instance lazily.
   */
  private static final class InstanceHolder {
    static final BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
