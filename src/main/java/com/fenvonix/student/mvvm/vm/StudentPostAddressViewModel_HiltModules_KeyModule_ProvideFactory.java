/*
 * Wraps the StudentPostAddressViewModel key string as a Factory<String>. create() hands out a
 * single instance kept in a lazily initialized holder.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws instead of returning null if KeyModule.provide ever yields null.
    return Preconditions.checkNotNullFromProvides(StudentPostAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentPostAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
