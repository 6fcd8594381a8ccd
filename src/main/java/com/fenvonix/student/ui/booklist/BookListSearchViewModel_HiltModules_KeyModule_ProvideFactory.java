/*
 * Turns KeyModule.provide into Dagger's Factory of String. get and the static provide return the
 * class-name key after Preconditions.checkNotNullFromProvides guards against null. create hands
 * back the single instance from the holder class.
 */
package com.fenvonix.student.ui.booklist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookListSearchViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookListSearchViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
