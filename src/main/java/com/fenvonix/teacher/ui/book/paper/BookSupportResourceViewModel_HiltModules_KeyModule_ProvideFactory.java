/*
 * Supplies the constant true that KeyModule contributes for BookSupportResourceViewModel. The
 * holder class builds one shared factory the first time create reads it, and get simply forwards
 * to the module's static provide.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookSupportResourceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookSupportResourceViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookSupportResourceViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookSupportResourceViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookSupportResourceViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
