package com.fenvonix.student.ui.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the StudentMsgCenterViewModel key string. A single shared instance is created lazily in
 * InstanceHolder.
 */
public final class StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null.
    return Preconditions.checkNotNullFromProvides(StudentMsgCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
