/*
 * Single-instance Dagger factory for EbookViewModel's key-set flag. get boxes the boolean that
 * KeyModule.provide returns.
 */
package com.fenvonix.teacher.ui.ebook;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EbookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EbookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EbookViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the one shared instance until create is first called.
  private static final class InstanceHolder {
    static final EbookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EbookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
