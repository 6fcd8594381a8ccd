/*
 * Supplies the key set entry's boolean through Dagger's Factory interface by delegating to
 * KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.epub;

import dagger.internal.Factory;

public final class EpubBookAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive result into a Boolean to satisfy Factory<Boolean>.
    return provide();
  }

  public static EpubBookAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return EpubBookAllClassifyViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Defers creating the single shared factory until create first runs; class initialization makes
   * that happen once.
   */
  private static final class InstanceHolder {
    static final EpubBookAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EpubBookAllClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
