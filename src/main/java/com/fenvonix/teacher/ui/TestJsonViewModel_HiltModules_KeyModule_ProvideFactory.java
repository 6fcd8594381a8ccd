/*
 * Wraps TestJsonViewModel_HiltModules.KeyModule.provide() as a Dagger Factory of Boolean, so the
 * key-set marker can be requested like any other binding. get() boxes the true that provide()
 * returns.
 */
package com.fenvonix.teacher.ui;

import dagger.internal.Factory;

public final class TestJsonViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TestJsonViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TestJsonViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The first create() call initializes this holder, and all later calls get the same instance.
   */
  private static final class InstanceHolder {
    static final TestJsonViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TestJsonViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
