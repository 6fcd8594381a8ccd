/*
 * Exposes KeyModule.provide as Dagger's Factory of String. get delegates to the static provide,
 * which wraps the key in Preconditions.checkNotNullFromProvides so a null fails at once. create
 * returns the single holder-held instance.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBook2BookListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
