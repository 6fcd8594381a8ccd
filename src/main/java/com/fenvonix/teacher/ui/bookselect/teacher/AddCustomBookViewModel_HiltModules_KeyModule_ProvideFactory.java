/*
 * Supplies the KeyModule marker value as a Dagger Factory. get and provide both return
 * KeyModule.provide(), and create hands back a single shared instance.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class AddCustomBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddCustomBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so each call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddCustomBookViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddCustomBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddCustomBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
