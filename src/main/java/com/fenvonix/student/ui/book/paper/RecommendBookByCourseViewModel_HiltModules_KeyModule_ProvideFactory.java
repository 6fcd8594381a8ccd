/*
 * Adapts KeyModule.provide to Dagger's Factory of String. Both get and the static provide return
 * the view model's class-name key after Preconditions.checkNotNullFromProvides rejects a null
 * result. create always returns the one instance kept in the nested holder class.
 */
package com.fenvonix.student.ui.book.paper;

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
    return Preconditions.checkNotNullFromProvides(RecommendBookByCourseViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecommendBookByCourseViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
