/*
 * Supplies the constant true that KeyModule contributes for BookDetailsViewModel. The holder class
 * creates one shared factory when create first touches it, and get forwards to the module's static
 * provide.
 */
package com.fenvonix.teacher.ui.book.paper;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return BookDetailsViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BookDetailsViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
