/*
 * Supplies the NewBookRecommendViewModel key string as a Dagger Factory. Both get and the static
 * provide return KeyModule.provide after a null check. The create method hands back one shared
 * instance.
 */
package com.fenvonix.student.ui.activity.book;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws a NullPointerException if the module method returns null.
    return Preconditions.checkNotNullFromProvides(NewBookRecommendViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Holding the instance in a nested class delays building it until create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new NewBookRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
