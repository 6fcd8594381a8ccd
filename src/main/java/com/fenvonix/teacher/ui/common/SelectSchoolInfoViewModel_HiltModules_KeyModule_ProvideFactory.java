/*
 * Provides SelectSchoolInfoViewModel's key-set entry as a Factory. The get method returns provide
 * boxed to Boolean, and provide defers to KeyModule.provide, so the result is always true.
 */
package com.fenvonix.teacher.ui.common;

import dagger.internal.Factory;

public final class SelectSchoolInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static SelectSchoolInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return SelectSchoolInfoViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder idiom builds the single shared instance only on the first call to create.
   */
  private static final class InstanceHolder {
    static final SelectSchoolInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SelectSchoolInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
