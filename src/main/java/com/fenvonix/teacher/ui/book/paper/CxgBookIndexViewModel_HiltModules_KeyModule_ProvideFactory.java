/*
 * Supplies the KeyModule entry for CxgBookIndexViewModel, which is always true, through a Dagger
 * Factory. create returns one shared instance held in InstanceHolder, built when that holder class
 * is first used, and get boxes the value from provide.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

public final class CxgBookIndexViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CxgBookIndexViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CxgBookIndexViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CxgBookIndexViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CxgBookIndexViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
