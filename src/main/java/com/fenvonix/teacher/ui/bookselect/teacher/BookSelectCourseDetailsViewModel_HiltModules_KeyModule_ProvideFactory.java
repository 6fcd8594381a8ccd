/*
 * Supplies the Boolean for the KeyModule map entry of BookSelectCourseDetailsViewModel; get and
 * provide both call KeyModule.provide, which returns true.
 */
package com.fenvonix.teacher.ui.bookselect.teacher;

import dagger.internal.Factory;

public final class BookSelectCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  /**
   * Always returns the same instance, which the nested holder class creates when it is first
   * initialized.
   */
  public static BookSelectCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookSelectCourseDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookSelectCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSelectCourseDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
