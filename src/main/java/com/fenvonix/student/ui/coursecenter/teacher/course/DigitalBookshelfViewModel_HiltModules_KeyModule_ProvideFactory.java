/*
 * Supplies the DigitalBookshelfViewModel key string as a Dagger Factory. Both get and the static
 * provide call KeyModule.provide and pass the result through checkNotNullFromProvides, which
 * throws if the provided value is null.
 */
package com.fenvonix.student.ui.coursecenter.teacher.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(DigitalBookshelfViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM initialises this nested holder on first access, so create returns one lazily built
   * shared factory without locking.
   */
  private static final class InstanceHolder {
    private static final DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new DigitalBookshelfViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
