/*
 * Turns KeyModule.provide into a factory: get boxes true as a Boolean, and create returns one
 * shared instance.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewBookViewModel_HiltModules.KeyModule.provide();
  }

  // The holder idiom builds INSTANCE once, on the first call to create.
  private static final class InstanceHolder {
    static final NewBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewBookViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
