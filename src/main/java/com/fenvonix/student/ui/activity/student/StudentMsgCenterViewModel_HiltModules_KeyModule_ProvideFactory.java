/*
 * Supplies the StudentMsgCenterViewModel key string as a Factory. create returns a single shared
 * instance kept in a nested holder class, which the JVM initialises on first access, and get and
 * provide both return KeyModule's literal after a non-null check.
 */
package com.fenvonix.student.ui.activity.student;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @java.lang.Override
  public String get() {
    return provide();
  }

  public static StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(StudentMsgCenterViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new StudentMsgCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
