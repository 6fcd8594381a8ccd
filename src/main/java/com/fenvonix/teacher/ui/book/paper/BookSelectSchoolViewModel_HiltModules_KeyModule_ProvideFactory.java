/*
 * Supplies the constant true that KeyModule contributes for BookSelectSchoolViewModel. The holder
 * class builds one shared factory the first time create reads it, and get forwards to the module's
 * static provide.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookSelectSchoolViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSelectSchoolViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
