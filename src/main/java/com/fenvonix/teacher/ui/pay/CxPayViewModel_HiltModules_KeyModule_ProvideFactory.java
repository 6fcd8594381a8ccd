/*
 * Gives Dagger KeyModule's constant true through one shared, stateless factory.
 */
package com.fenvonix.teacher.ui.pay;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class CxPayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    // Boxes the primitive into the Boolean that Factory requires.
    return provide();
  }

  public static CxPayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CxPayViewModel_HiltModules.KeyModule.provide();
  }

  // Holder idiom: the instance is created lazily on the first create call, and class
  // initialization makes this thread-safe.
  private static final class InstanceHolder {
    static final CxPayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CxPayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
