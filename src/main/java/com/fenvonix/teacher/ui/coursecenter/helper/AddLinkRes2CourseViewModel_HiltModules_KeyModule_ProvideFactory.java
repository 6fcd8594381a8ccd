/*
 * Exposes KeyModule's boolean marker as a Dagger factory. The create method always returns one
 * shared instance, held in a nested holder class so that it is built on first access. The get
 * method delegates to provide.
 */
package com.fenvonix.teacher.ui.coursecenter.helper;

import dagger.internal.Factory;

public final class AddLinkRes2CourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddLinkRes2CourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddLinkRes2CourseViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AddLinkRes2CourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddLinkRes2CourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
