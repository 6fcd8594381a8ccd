/*
 * Supplies the Boolean for the KeyModule map entry of BookSelectOrderStateViewModel; get and
 * provide both call KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class BookSelectOrderStateViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance, created by the nested holder class when it is first
   * initialized.
   */
  public static BookSelectOrderStateViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookSelectOrderStateViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookSelectOrderStateViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSelectOrderStateViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
