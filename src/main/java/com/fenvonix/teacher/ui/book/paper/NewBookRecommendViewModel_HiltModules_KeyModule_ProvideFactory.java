/*
 * Adapts KeyModule.provide to the factory interface: get boxes the constant true into a Boolean,
 * and create returns one shared instance.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory create(
      ) {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return NewBookRecommendViewModel_HiltModules.KeyModule.provide();
  }

  // Lazy holder: INSTANCE is built when this class is first initialized, which happens only
  // through create.
  private static final class InstanceHolder {
    static final NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
