package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EBookMoreViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookMoreViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
