/*
 * Exposes the BookOrderDetailsViewModel key string from KeyModule as a Dagger Factory. get() and
 * the static provide() return the same value, and create() hands out one shared factory object.
 */
package com.fenvonix.student.mvvm.vm.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the @Provides method returns null.
    // With the fixed literal here, that never happens.
    return Preconditions.checkNotNullFromProvides(BookOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holder class: the JVM initializes INSTANCE once, on the first create() call, without explicit
   * locking.
   */
  private static final class InstanceHolder {
    private static final BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
