/*
 * Exposes KeyModule.provide as a Dagger Factory of the view model's key string, with a null check
 * and one shared instance.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every caller gets the same lazily created instance.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(AddBook2BookListSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddBook2BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
