/*
 * Supplies the Boolean from EBookMoreViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory, with one stateless factory instance shared by every caller.
 */
package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;

public final class EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EBookMoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is only initialised on the first create() call, so the JVM builds the single
   * instance lazily and once.
   */
  private static final class InstanceHolder {
    private static final EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
