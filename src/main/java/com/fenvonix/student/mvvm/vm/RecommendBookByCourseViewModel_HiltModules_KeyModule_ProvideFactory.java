/*
 * Hands the RecommendBookByCourseViewModel key string to Dagger as a Factory<String>. create()
 * returns one shared instance, and every get() or provide() call reads the string again from
 * KeyModule.
 */
package com.fenvonix.student.mvvm.vm;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws if the module method returns null, so a null key never
    // reaches the set.
    return Preconditions.checkNotNullFromProvides(RecommendBookByCourseViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The JVM creates INSTANCE only when create() first touches this holder, and it creates it once.
   */
  private static final class InstanceHolder {
    private static final RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
