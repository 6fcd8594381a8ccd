/*
 * Exposes SelectTextbookViewModel_HiltModules.KeyModule.provide() as a Factory<Boolean> whose
 * get() returns a boxed true, through one shared instance.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class SelectTextbookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns the single holder instance; the factory has no state, so sharing it changes nothing.
   */
  public static SelectTextbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectTextbookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final SelectTextbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectTextbookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
