/*
 * Supplies the key-set entry for CxgResourceCommentViewModel as a Factory. The get method boxes
 * the result of provide, which delegates to KeyModule.provide, so the value is always true.
 */
package com.fenvonix.teacher.ui.common;

import dagger.internal.Factory;

public final class CxgResourceCommentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CxgResourceCommentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CxgResourceCommentViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class delays building the single shared instance until create is first called.
   */
  private static final class InstanceHolder {
    static final CxgResourceCommentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CxgResourceCommentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
