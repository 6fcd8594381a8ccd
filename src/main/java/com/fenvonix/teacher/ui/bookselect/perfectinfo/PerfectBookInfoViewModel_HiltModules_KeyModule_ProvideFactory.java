/*
 * Supplies the KeyModule marker value as a Dagger Factory. get and provide both return
 * KeyModule.provide(), and create hands back a single shared instance.
 */
package com.fenvonix.teacher.ui.bookselect.perfectinfo;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class PerfectBookInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PerfectBookInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    // The factory holds no state, so every call returns the same holder instance.
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PerfectBookInfoViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PerfectBookInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PerfectBookInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
