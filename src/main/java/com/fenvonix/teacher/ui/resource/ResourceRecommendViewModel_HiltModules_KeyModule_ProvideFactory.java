/*
 * Provides the Boolean for ResourceRecommendViewModel's key-set entry by delegating to
 * KeyModule.provide, which returns true. The factory is stateless, so create always returns the
 * same instance, which the nested holder class constructs on first access.
 */
package com.fenvonix.teacher.ui.resource;

import dagger.internal.Factory;

public final class ResourceRecommendViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ResourceRecommendViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ResourceRecommendViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final ResourceRecommendViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ResourceRecommendViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
