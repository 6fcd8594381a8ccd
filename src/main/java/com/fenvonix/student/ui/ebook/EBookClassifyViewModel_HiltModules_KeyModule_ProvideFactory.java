package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(EBookClassifyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
