/*
 * Gives KeyModule's marker for AddBook2BookListViewModel the Factory<Boolean> shape. get() boxes
 * the true from provide(), and create() returns one shared instance.
 */
package com.fenvonix.teacher.ui.booklist;

import dagger.internal.Factory;

public final class AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddBook2BookListViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The instance is built lazily when create() first loads this holder, and only once.
   */
  private static final class InstanceHolder {
    static final AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
