/*
 * Exposes KeyModule's class-name string as a Dagger Factory, passing it through a check that
 * throws if provide returns null. The create method returns one shared instance kept in
 * InstanceHolder, which the JVM initializes lazily the first time that holder is touched.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EBookDetailsViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EBookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
