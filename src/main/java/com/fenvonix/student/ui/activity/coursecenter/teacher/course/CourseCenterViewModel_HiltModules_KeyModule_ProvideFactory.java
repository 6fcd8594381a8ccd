/*
 * Supplies the view model's key string to Dagger. get() and the static provide() both return
 * KeyModule.provide() after a null check, and create() shares one instance.
 */
package com.fenvonix.student.ui.activity.coursecenter.teacher.course;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws NullPointerException if the module returns null, which its constant string rules out.
    return Preconditions.checkNotNullFromProvides(CourseCenterViewModel_HiltModules.KeyModule.provide());
  }

  // Holder idiom: INSTANCE is created lazily and thread-safely when create() first reads this
  // class.
  private static final class InstanceHolder {
    private static final CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CourseCenterViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
