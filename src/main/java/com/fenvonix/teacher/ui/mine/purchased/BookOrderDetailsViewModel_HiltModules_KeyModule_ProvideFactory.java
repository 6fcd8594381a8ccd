/*
 * Supplies BookOrderDetailsViewModel's key-set entry as a boxed Boolean. get and provide both
 * defer to KeyModule.provide, which always returns true.
 */
package com.fenvonix.teacher.ui.mine.purchased;

import dagger.internal.Factory;

public final class BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookOrderDetailsViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: the single stateless factory is created on the first call to create and shared
   * by every later caller.
   */
  private static final class InstanceHolder {
    static final BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookOrderDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
