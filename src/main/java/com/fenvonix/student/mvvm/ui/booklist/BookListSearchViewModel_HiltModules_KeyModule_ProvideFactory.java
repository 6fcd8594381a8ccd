/*
 * Exposes KeyModule.provide as a Dagger Factory of the key string, null-checked and shared as one
 * instance.
 */
package com.fenvonix.student.mvvm.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // Stateless, so the lazily built holder instance is reused by every caller.
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Turns a null from the module method into a NullPointerException.
    return Preconditions.checkNotNullFromProvides(BookListSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
