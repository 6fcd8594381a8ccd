/*
 * Exposes KeyModule.provide as a Dagger Factory of Boolean, shared through one instance that the
 * holder class creates on the first create call.
 */
package com.fenvonix.student.ui.student;

import dagger.internal.Factory;

public final class StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return StudentMsgCenterViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder idiom: JVM class initialisation builds INSTANCE once, and only when create first reads
   * it.
   */
  private static final class InstanceHolder {
    private static final StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
