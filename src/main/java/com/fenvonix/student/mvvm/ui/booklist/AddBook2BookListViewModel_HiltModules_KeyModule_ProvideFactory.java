/*
 * Exposes KeyModule.provide as a stateless Dagger Factory of the key string, checking it for null.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // One instance serves all callers because the factory keeps no fields.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(AddBook2BookListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    /**
     * Created when create first loads the holder; class initialization guards concurrent first
     * calls.
     */
    private static final AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
