package com.fenvonix.student.ui.ebook;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if provide() returns null.
    return Preconditions.checkNotNullFromProvides(EBookListByClassifyViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookListByClassifyViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
