/*
 * Exposes KeyModule's boolean marker as a Dagger factory. The create method returns one shared
 * instance, built lazily through a nested holder class, and get forwards to provide.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import dagger.internal.Factory;

public final class LinkResBrowseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static LinkResBrowseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return LinkResBrowseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final LinkResBrowseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LinkResBrowseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
