/*
 * Supplies the Boolean that KeyModule.provide() returns for RecommendBookByCourseViewModel as a
 * Factory, and create() always hands back one shared instance.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

public final class RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return RecommendBookByCourseViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * INSTANCE is built only when create() first touches this holder, and JVM class initialization
   * keeps that to one instance across threads.
   */
  private static final class InstanceHolder {
    static final RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
