/*
 * Wraps KeyModule's marker for AddBook2BookListSearchViewModel in a Factory<Boolean>. get()
 * returns the boxed true from provide(), and create() reuses one instance.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

public final class AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBook2BookListSearchViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is loaded only on the first create(), which yields a single lazily built
   * instance.
   */
  private static final class InstanceHolder {
    static final AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
