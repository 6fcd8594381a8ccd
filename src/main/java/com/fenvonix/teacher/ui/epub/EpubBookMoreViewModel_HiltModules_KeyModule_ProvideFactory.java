/*
 * Supplies the key set entry for EpubBookMoreViewModel: get boxes the true that KeyModule.provide
 * returns, and create hands out one shared factory instance.
 */
package com.fenvonix.teacher.ui.epub;

import dagger.internal.Factory;

public final class EpubBookMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static EpubBookMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpubBookMoreViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class creates the shared instance only when create first touches it, through Java's
   * lazy class initialization.
   */
  private static final class InstanceHolder {
    static final EpubBookMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpubBookMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
