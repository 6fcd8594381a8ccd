/*
 * Supplies the Boolean for the KeyModule map entry of ChangeClassViewModel; get and provide both
 * defer to KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class ChangeClassViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Returns one shared instance, which the nested holder class builds when it is first
   * initialized.
   */
  public static ChangeClassViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ChangeClassViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ChangeClassViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChangeClassViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
