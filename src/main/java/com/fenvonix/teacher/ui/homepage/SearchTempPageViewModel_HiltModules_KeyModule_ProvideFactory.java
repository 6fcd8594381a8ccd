/*
 * Single-instance Dagger factory for SearchTempPageViewModel's key-set flag. get boxes the boolean
 * that KeyModule.provide returns.
 */
package com.fenvonix.teacher.ui.homepage;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SearchTempPageViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SearchTempPageViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SearchTempPageViewModel_HiltModules.KeyModule.provide();
  }

  // The holder class delays creating the one shared factory until create is first called, so every
  // create call returns the same object.
  private static final class InstanceHolder {
    static final SearchTempPageViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SearchTempPageViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
