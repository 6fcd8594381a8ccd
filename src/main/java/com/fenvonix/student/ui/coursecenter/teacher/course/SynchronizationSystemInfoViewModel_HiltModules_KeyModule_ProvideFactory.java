/*
 * Provides the SynchronizationSystemInfoViewModel key string through a Dagger Factory. The get and
 * provide methods both delegate to KeyModule.provide, and checkNotNullFromProvides throws when
 * that method returns null.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(SynchronizationSystemInfoViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The class is loaded lazily on the first call to create, which gives one shared, stateless
   * factory without synchronisation.
   */
  private static final class InstanceHolder {
    private static final SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SynchronizationSystemInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
