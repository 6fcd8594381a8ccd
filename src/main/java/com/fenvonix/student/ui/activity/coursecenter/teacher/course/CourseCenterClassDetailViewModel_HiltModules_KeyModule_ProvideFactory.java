/*
 * Supplies the view model's key string to Dagger. get() and the static provide() both return
 * KeyModule.provide() after a null check, and create() always hands out the one shared factory
 * instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException if the module method returns null; the
    // constant string here never triggers it.
    return Preconditions.checkNotNullFromProvides(CourseCenterClassDetailViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is built when create() first touches this class, and JVM class
  // initialization makes that lazy and thread-safe.
  private static final class InstanceHolder {
    private static final CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterClassDetailViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
