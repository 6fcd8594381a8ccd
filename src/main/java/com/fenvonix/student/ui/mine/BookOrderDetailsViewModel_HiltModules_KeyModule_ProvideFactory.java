/*
 * Supplies the view model key string from KeyModule through a Dagger factory.
 */
package com.fenvonix.student.ui.mine;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  /**
   * Returns one shared factory; the holder class loads on first call, giving lazy, thread-safe
   * initialization.
   */
  public static BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * checkNotNullFromProvides throws if the module returns null.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BookOrderDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
